/*
 * Fetches the Firebase messaging token and hands it to a callback. An IOException is not reported:
 * the code waits for the next token that GoogleMessagingService emits. Any other exception goes to
 * the error callback.
 */
package app.push2

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.Disposable
import im.zgr.pushservice.GoogleMessagingService
import java.io.IOException

object PushTokenHelper {
    fun getPlatform(): String {
        return "Android"
    }

    fun fetchFirebaseToken(context: Context, res: ((String) -> Unit), err: ((Throwable) -> Unit)): Task<String> {
        return FirebaseMessaging.getInstance()
            .token.addOnCompleteListener { task ->
                val e = task.exception
                if (e != null && e !is IOException) err(e) else onTokenResult(res, task)
            }
    }

    private fun onTokenResult(res: ((String) -> Unit), task: Task<String>) {
        if (task.exception is IOException) {
            // Token could not be fetched now; wait for the messaging service to deliver one
            var disposable: Disposable? = null
            disposable = GoogleMessagingService.tokenSubject.subscribe { token ->
                disposable?.dispose()
                res(token)
            }
        } else {
            // A successful task with a null result calls neither callback.
            task.result?.let {
                res(it)
            }
        }
    }
}
