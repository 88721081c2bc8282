package app.push

import android.content.Context
import app.push.model.NotificationPayload

/**
 * Shows a received push message as a notification.
 */
interface NotificationLogger {
    fun show(notificationDto: NotificationPayload, context: Context)
}
