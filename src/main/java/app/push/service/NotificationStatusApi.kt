package app.push.service

/**
 * Reports what became of a notification to the push service.
 */
interface NotificationStatusApi {
    fun reportDelivered(notificationId: Int, onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit)

    fun reportOpened(notificationId: Int, onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit)

    fun reportSwiped(notificationId: Int, onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit)
}
