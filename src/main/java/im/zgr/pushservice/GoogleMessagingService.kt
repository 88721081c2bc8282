/*
 * Receives Firebase Cloud Messaging callbacks and forwards new tokens and incoming messages to
 * PushMessageHandler, together with an AppDependencies built from the given context or from the
 * service itself. New tokens are also published on a PublishSubject shared across instances.
 */
package im.zgr.pushservice

import android.content.Context
import app.push.AppDependencies
import app.push.PushMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.subjects.PublishSubject

class GoogleMessagingService(ctx: Context? = null) : FirebaseMessagingService() {
    private val pushClient: AppDependencies = AppDependencies(ctx ?: this)

    override fun onNewToken(token: String) {
        tokenSubject.onNext(token)
        PushMessageHandler.onNewToken(pushClient, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushMessageHandler.onMessageReceived(
            pushClient,
            remoteMessage.messageId,
            remoteMessage.from,
            remoteMessage.data,
            remoteMessage.notification?.body,
            remoteMessage
        )
    }

    companion object {
        /**
         * A PublishSubject gives each token only to subscribers present when it is emitted, so
         * earlier tokens are not replayed.
         */
        val tokenSubject = PublishSubject.create<String>()
    }
}
