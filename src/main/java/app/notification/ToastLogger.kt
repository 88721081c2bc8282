package app.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

// Выводит сообщения SDK в логи, а ошибки при включённых настройках ещё и в тост

class ToastLogger(
    private val settings  : ItemModel,
    private val context   : Context,
) : Callback {

    /**
     * Messages are only logged and never shown as a toast.
     */
    override fun onSuccess(message: String) {
        Log.d(TAG, message)
    }

    override fun onError(message: String) {
        Log.e(TAG, message)
        if (settings.isToastEnabled()) {
            // Posting to the main looper lets this run from any thread, since Toast needs a looper
            // thread.
            Handler(Looper.getMainLooper()).post { showToast(message) }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Log tag shared by both callbacks.
         */
        private const val TAG = "NotificationSdk"
    }
}
