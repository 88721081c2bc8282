/*
 * Android service that handles taps and swipes on push notifications. Each start intent is parsed
 * into a PushEvent. A content event marks the payload Seen, reports it as opened, updates the
 * stored notification and relaunches the app. A delete event reports a swipe. Every event,
 * whatever its type, is then rebroadcast under an action string so other components can react.
 */
package im.zgr.pushservice.notification

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.notification.Callback
import app.push.di.AppModule
import im.zgr.pushservice.domain.mapper.PushIntentBuilder
import im.zgr.pushservice.domain.mapper.PushMapper
import im.zgr.pushservice.rest.ApiServerImpl
import app.push.model.NotificationPayload
import app.push.model.PushEvent
import app.push.model.PushEventType
import app.push.service.NotificationOperations
import app.push.service.NotificationStatusApi

class NotificationActionHandlerService : Service() {
    /**
     * Field initializers run in declaration order, so appModule must stay above the collaborators
     * that read from it.
     */
    private val appModule = AppModule(this)
    private val notificationMapper: PushMapper = appModule.pushMapper()
    private val statusRepository: NotificationStatusApi = appModule.notificationStatusApi()
    private val pushIntentBuilder: PushIntentBuilder = appModule.pushIntentBuilder()
    private val pushTracker: NotificationOperations = appModule.notificationOperations()
    private val logger: Callback = appModule.logger()

    private fun broadcastAction(event: PushEvent) {
        sendBroadcast(Intent(".AppMessage.Action").apply {
            putExtra(".AppMessage.Action_Data", event)
        })
    }

    private fun launchApp(payload: NotificationPayload) {
        // Launches the app's own launcher activity with the payload attached; if the package has
        // no launch intent, nothing starts.
        val pkgName = applicationContext!!.packageName
        val intent = packageManager.getLaunchIntentForPackage(pkgName)
        intent?.also {
            pushIntentBuilder.putNotificationExtra(it, payload)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(it)
        }
    }

    fun reportDeleted(push: NotificationPayload) {
        statusRepository.reportSwiped(push.remoteId, {
            logger.onSuccess("Send Deleted status success")
        }, {
            logger.onError("Failed to send Deleted status $it")
        })
    }

    fun reportOpened(push: NotificationPayload) {

        // The status is set before the tracker update so the stored copy records it as Seen. The
        // server report and the local update run independently, and the app launches without
        // waiting for either callback.
        push.status = ApiServerImpl.Status2.Seen.toString()
        statusRepository.reportOpened(push.remoteId, {
            logger.onSuccess("Send Opened status success")
        }, {
            logger.onError("Send Opened status failed $it")
        })
        pushTracker.updateNotification(push, {
            // The "push_status" broadcast goes out only when the update succeeds; failures are
            // silently ignored.
            sendBroadcast(Intent("push_status").apply {
                putExtra("id", push.id)
            })
        }, {})
        launchApp(push)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        val event = this.notificationMapper.parseActionDto(intent)
        logger.onSuccess("Notification detect an event: $event")
        when (event.type) {
            PushEventType.CONTENT -> {
                reportOpened(event.payload)
            }
            PushEventType.DELETE -> {
                reportDeleted(event.payload)
            }
            else -> {}
        }

        // Runs for every event type, including the ones the when above leaves unhandled.
        broadcastAction(event)

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
    }
}
