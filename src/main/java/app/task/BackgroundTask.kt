package app.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs action on a background thread; its result or its failure is handed to onSuccess or
 * onError on the main thread.
 */
class BackgroundTask<T>(
    private val action: () -> T,
    private val onSuccess: (T?) -> Unit,
    private val onError: (Throwable?) -> Unit
) {
    fun execute() {
        executor.execute {
            val outcome = runCatching(action)
            mainHandler.post {
                outcome.fold({ onSuccess(it) }, { onError(it) })
            }
        }
    }

    private companion object {
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
