package util

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import ru.ollis.R

object NotificationFallback {

    /**
     * Shows a push the push SDKs did not take as a plain notification on the push channel.
     */
    @JvmStatic
    fun show(context: Context, text: String, notificationManager: NotificationManager) {
        val notification = NotificationCompat.Builder(context, context.getString(R.string.push_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(text.hashCode(), notification)
    }
}
