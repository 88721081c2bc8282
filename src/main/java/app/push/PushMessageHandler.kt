/*
 * Entry points for Firebase messaging events. A new token is handed to a TokenSender thread, while
 * an incoming message is first rebroadcast raw inside the app, then mapped to a payload,
 * optionally saved locally, reported as delivered and shown as a notification.
 */
package app.push

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.push2.PushTokenHelper
import com.google.android.gms.tasks.Task

object PushMessageHandler {
    fun createSubscription(context: Context, res: (String) -> Unit, err: (Throwable) -> Unit): Task<String> =
        PushTokenHelper.fetchFirebaseToken(context, res, err)

    fun onNewToken(dependencies: AppDependencies, token: String) {
        TokenSender(dependencies, token).start()
    }

    /**
     * Payloads the mapper rejects (null) or with id 0 stop after the raw broadcast; saving, the
     * delivery report and showing are not chained, so show is called without waiting for the save
     * or report callbacks.
     */
    fun onMessageReceived(dependencies: AppDependencies, messageId: String?, from: String?, dataBody: Map<String, String?>, type: String?, remoteMessage: Parcelable) {
        dependencies.logger.onSuccess("Receive firebase message with id $messageId from $from")
        broadcastPushMessage(dependencies.context, remoteMessage)
        val payload = dependencies.mapper.fromPushData(dataBody, type) ?: return
        if (payload.id == 0) return
        if (dependencies.settings.isLocalDatabaseEnabled) {
            dependencies.pushSender.saveNotification(payload, {
                dependencies.logger.onSuccess("Message saved to local DB ($payload)")
                // The app-message broadcast with the payload id is only sent after a successful
                // save.
                sendAppMessage(dependencies.context, payload.id)
            }, { error -> dependencies.logger.onError("Failed to save message to local DB ($payload): $error") })
        }
        dependencies.logger.onSuccess("Message payload is $payload")
        dependencies.statusSender.reportDelivered(payload.remoteId, { dependencies.logger.onSuccess("Send Received status success") }, { dependencies.logger.onError("Failed to send Received status: $payload") })
        dependencies.notificationShower.show(payload, dependencies.context)
    }

    private fun sendAppMessage(context: Context, data: Int) {
        // setPackage limits the broadcast to receivers in this app's own package.
        val intent = Intent(".AppMessage")
        intent.setPackage(context.packageName)
        intent.putExtra(".AppMessage_Data", data)
        context.sendBroadcast(intent)
    }

    private fun broadcastPushMessage(context: Context, data: Parcelable) {
        val intent = Intent(".PushMessage")
        intent.setPackage(context.packageName)
        intent.putExtra(".PushMessage_Data", data)
        context.sendBroadcast(intent)
    }
}
