/*
 * Reports a notification's lifecycle to the API server. Each public method picks a Status2, and
 * reportStatus turns it into a label, builds a request and sends it inside a BackgroundTask whose
 * outcome goes to the callbacks.
 */
package app.push.service

import app.request.NotificationStatusRequest
import app.task.BackgroundTask
import im.zgr.pushservice.rest.ApiServerImpl
import im.zgr.pushservice.rest.ApiServerImpl.Status2

class NotificationStatusReporter(private val apiServer: ApiServerImpl) : NotificationStatusApi {
    override fun reportSwiped(
        notificationId: Int,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        // A swipe is recorded as Status2.Deleted, which goes out as the label Swiped.
        reportStatus(notificationId, Status2.Deleted, onSuccess, onError)
    }

    private fun reportStatus(
        notificationId: Int,
        status: Status2,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        // Label mapping, request building and the network call all happen inside the task, not on
        // the caller's thread of execution.
        val onExecuteAction: () -> Unit = {
            val statusLabel = toStatusLabel(status)
            val notificationStatusRequest = NotificationStatusRequest(
                notificationId,
                statusLabel
            )
            apiServer.updateNotificationStatus(notificationStatusRequest)
        }
        BackgroundTask(onExecuteAction, onSuccess, onError).execute()
    }

    /**
     * Maps New to Delivered, Seen to Opened and Deleted to Swiped. The when is a returned
     * expression with no else, so it must cover every Status2 constant to compile.
     */
    private fun toStatusLabel(status: Status2): String {
        return when (status) {
            Status2.New -> {
                "Delivered"
            }

            Status2.Seen -> {
                "Opened"
            }

            Status2.Deleted -> {
                "Swiped"
            }
        }
    }

    override fun reportDelivered(
        notificationId: Int,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        reportStatus(notificationId, Status2.New, onSuccess, onError)
    }

    override fun reportOpened(
        notificationId: Int,
        onSuccess: (Unit?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        reportStatus(notificationId, Status2.Seen, onSuccess, onError)
    }
}
