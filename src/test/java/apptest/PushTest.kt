package apptest

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import im.zgr.pushservice.GoogleMessagingService
import im.zgr.pushservice.notification.NotificationActionHandlerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.t1l.feature.splashscreen.SplashScreenActivity

/** Push messages (FCM → the push service's notification, statuses, token) and analytics. */
class PushTest : LoginSteps() {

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

    private fun pushBodies(path: String) = server.pushCalls().filter { it["path"] == path }.map { it["body"] as Map<*, *> }

    @Test
    fun loginRegistersThePhoneWithThePushService() {
        login()
        app.until(what = "the profile update") { pushBodies("/push/profile/update").any { it["dimCode"] == phone } }
    }

    @Test
    fun logoutLogsTheInstallationOut() {
        login()
        app.drawer(context.getString(ru.ollis.R.string.empty_name)).until(what = "the logout button") { views("logout").isNotEmpty() }
        val before = pushBodies("/push/installation/logout").size
        app.tap("logout").until(what = "the installation logout") { pushBodies("/push/installation/logout").size > before }
    }

    /** The "+" of a dish on a category page goes to the analytics SDKs' stand-ins. */
    @Test
    fun addingADishSendsAddToCartToTheAnalyticsSdks() {
        app.launch().until(30000) { current is ru.talrolor.main.MainActivity || views("tv_locations").size == 2 }
        if (app.current is ru.t1l.feature.region.presentation.RegionListActivity) app.tap("tv_locations", "Санкт-Петербург")
        app.untilOn(ru.talrolor.main.MainActivity::class.java)
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1:18080/rolls"))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        app.idle(6000)
        @Suppress("UNCHECKED_CAST")
        val list = (AppRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(app)
            as List<org.robolectric.android.controller.ActivityController<*>>).map { it.get() }.last { it is ru.t1l.feature.dishlist.DishListActivity }
        list.findViewById<android.view.View>(app.id("page_category_dish_list_item_layout_6")).performClick()
        app.idle(500)
        val added = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).events.last { it.first == "add_to_cart" }.second!!
        assertEquals("101" to "Филадельфия", added.getString("item_id") to added.getString("item_name"))
        assertTrue(com.yandex.metrica.YandexMetrica.events.any { it.name == "add2cart" })
    }
}
