/*
 * Handles intents re-delivered to an activity: if one carries a current notification, it marks
 * that notification seen, stores the update and reports it as opened, then passes the intent to
 * subclasses. Dependencies come from AppModule once per activity instance.
 */
package app.push2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.push.di.AppModule
import app.notification.Callback
import app.notification.NotificationExtras
import app.push.service.NotificationOperations
import app.push.service.NotificationStatusApi
import im.zgr.pushservice.domain.mapper.PushMapper
import im.zgr.pushservice.rest.ApiServerImpl

abstract class PushBaseActivity : AppCompatActivity() {
    private val provider = AppModule(this)
    private val messageMapper: PushMapper = provider.pushMapper()
    private val statusSender: NotificationStatusApi = provider.statusApi()
    private val pushSender: NotificationOperations = provider.operations()
    private val logger: Callback = provider.logger()

    /**
     * Hook for subclasses; it runs after the status work on every new intent, including a null
     * one.
     */
    open fun onPushIntent(intent: Intent?) {}

    /**
     * Final so subclasses cannot skip the status reporting; they override onPushIntent instead.
     */
    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            val data = NotificationExtras.getCurrentNotification(intent)
            if (data != null) {
                // Opening the activity from a push marks the message as seen
                data.status = ApiServerImpl.Status2.Seen.toString()
                // Both callbacks are empty, so the outcome of the local update is ignored; only
                // the report below is logged.
                pushSender.updateNotification(data, {}, {})
                statusSender.reportOpened(
                    data.remoteId,
                    {
                        logger.onSuccess("Send Opened status success")
                    },
                    {
                        logger.onError("Send Opened status failed $it")
                    })
            }
        }

        onPushIntent(intent)
    }
}
