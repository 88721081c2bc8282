package app.push.service

import app.push.model.NotificationPayload

/**
 * The local store of received notifications. Each call runs in the background and reports
 * through its callbacks.
 */
interface NotificationOperations {
    fun flushPending(onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit)

    fun saveNotification(
        notificationDto: NotificationPayload,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    )

    fun updateNotification(
        notificationDto: NotificationPayload,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    )
}
