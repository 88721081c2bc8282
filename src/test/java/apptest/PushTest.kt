package apptest

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import im.zgr.pushservice.GoogleMessagingService
import im.zgr.pushservice.notification.NotificationActionHandlerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.t1l.feature.splashscreen.SplashScreenActivity

/** J52, J53: push messages (FCM → the push service's notification, statuses, token) and analytics. */
class PushTest : AppTest() {

    private fun messagingService() = Robolectric.buildService(GoogleMessagingService::class.java).create().get()

    private fun statuses(id: Int) = server.pushCalls().filter { it["path"] == "/push/notification/status" }
        .map { it["body"] as Map<*, *> }.filter { (it["notificationId"] as Number).toInt() == id }.map { it["status"] }

    /** FCM hands a data message to the app's messaging service; returns what it posted. */
    private fun receive(id: Int, title: String): android.app.Notification {
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("zgrNotificationId", "$id")
            putString("zgrNotificationTitle", title)
            putString("zgrNotificationText", "Роллы -20%")
            putString("zgrNotificationActions", """[{"title":"Открыть","clickAction":"open"}]""")
        }))
        app.until(what = "the Delivered status") { statuses(id) == listOf("Delivered") }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app also shows what the Exponea SDK declines on its own channel; the push service's is on "main".
        return shadowOf(manager).allNotifications.single { it.channelId == "main" }
    }

    @Test
    fun dataMessageIsShownAndItsTapIsReportedOpened() {
        val shown = receive(42, "Скидка")
        assertEquals("Скидка", shown.extras.getString("android.title"))
        assertEquals("Открыть", shown.actions.single().title)
        // The tap opens the launcher activity with the message in its intent.
        val tap = shadowOf(shown.contentIntent).savedIntent
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().newIntent(tap)
        app.until(what = "the Opened status") { statuses(42) == listOf("Delivered", "Opened") }
    }

    @Test
    fun dismissedNotificationIsReportedSwiped() {
        val dismiss = shadowOf(receive(43, "Акция").deleteIntent).savedIntent
        Robolectric.buildService(NotificationActionHandlerService::class.java, dismiss).create().startCommand(0, 1)
        app.until(what = "the Swiped status") { statuses(43) == listOf("Delivered", "Swiped") }
    }

    @Test
    fun newTokenIsRegisteredWithThePushService() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        messagingService().onNewToken("fcm-token-1")
        app.until(what = "the token") {
            server.pushCalls().any { it["path"] == "/push/token" && (it["body"] as Map<*, *>).let { b -> b["token"] == "fcm-token-1" && b["deviceId"] == "a1b2c3" } }
        }
    }
}
