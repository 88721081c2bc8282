/*
 * Wraps each notification store call (flushing pending entries, saving a payload or updating one)
 * in a BackgroundTask and reports the outcome to the given callbacks. The class keeps no state
 * besides the database service.
 */
package app.push.service

import app.db.NotificationDbService
import app.push.model.NotificationPayload
import app.task.BackgroundTask

class NotificationRepository(private val notificationDBService: NotificationDbService) :
    NotificationOperations {

    override fun flushPending(onSuccess: (Unit?) -> Unit, onError: (Throwable?) -> Unit) {
        // The lambda only captures the call. Nothing touches the database until execute() runs it.
        val onExecuteAction: () -> Unit = { notificationDBService.flushPending() }
        BackgroundTask(onExecuteAction, onSuccess, onError).execute()
    }

    override fun saveNotification(
        notificationDto: NotificationPayload,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        val onExecuteAction: () -> Unit = {
            notificationDBService.saveNotification(notificationDto)
        }
        BackgroundTask(onExecuteAction, onSuccess, onError).execute()
    }

    override fun updateNotification(
        notificationDto: NotificationPayload,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        val onExecuteAction: () -> Unit = {
            notificationDBService.updateNotification(notificationDto)
        }
        BackgroundTask(onExecuteAction, onSuccess, onError).execute()
    }
}
