package apptest

import android.view.View
import android.widget.ListView
import android.widget.TextView
import authstore.TokenStore
import menu.nav.NavMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.t1l.feature.login.ui.AuthActivity
import ru.talrolor.main.MainActivity
import ru.talrolor.T1lApplication

/** The app's start, its drawer and the login through it, for the login and profile tests. */
abstract class LoginSteps : AppTest() {

    /** A phone of its own per test: the server keeps codes and resend locks per phone. */
    protected val phone = "7900%07d".format(++phones)

    protected val tokens: TokenStore get() = (context as T1lApplication).tokenStore

    protected fun startMain(): MainActivity {
        return app.launch().untilOn(MainActivity::class.java, 30000)
    }

    /** The drawer's titles as the main screen shows them after its next resume. */
    protected fun drawerTitles(): List<String> {
        val instrumentation = android.app.Activity::class.java.getDeclaredField("mInstrumentation")
            .apply { isAccessible = true }.get(app.current) as android.app.Instrumentation
        instrumentation.callActivityOnResume(app.current)
        val list = app.current.findViewById<ListView>(app.id("nav_list_view"))
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as NavMenuItem).title }
    }

    /** Taps the number pad's key with that tag ("0".."9", "-1" delete, "-2" resend). */
    protected fun key(tag: String) {
        app.find(View::class.java) { it.tag == tag && it.isClickable }!!.performClick()
        app.settle()
    }

    protected fun keys(digits: String) = digits.forEach { key(it.toString()) }

    protected fun toPhoneScreen() {
        startMain()
        app.drawer("Sign in")
        app.untilOn(AuthActivity::class.java)
    }

    protected fun toCodeScreen() {
        toPhoneScreen()
        app.type("phone", phone).tap("submitButton")
        app.until(what = "the code screen") { views("code_layout_2").isNotEmpty() }
    }

    /** Logs in through the drawer and the code from the server; back on the main screen. */
    protected fun login() {
        toCodeScreen()
        keys(server.lastSmsCode(phone))
        app.untilOn(MainActivity::class.java, 30000)
    }

    companion object {
        private var phones = 0
    }
}

/** Phone, SMS code, greetings, tokens and their loss, from the drawer's login row. */
class LoginTest : LoginSteps() {

    @Test
    fun phoneThenCodeThenGreetingsLogsInAndTheDrawerShowsTheUser() {
        toCodeScreen()
        val title = (app.view("title_text") as TextView).text.toString()
        assertTrue(title, title.endsWith("+7 (900) ${phone.substring(4, 7)}-${phone.substring(7)}"))
        keys(server.lastSmsCode(phone))
        app.until(what = "greetings") { views("register_success_layout_1").isNotEmpty() }
        app.untilOn(MainActivity::class.java, 30000)
        assertNotNull(tokens.get())
        assertEquals(server.user(phone)["uid"].toString(), (tokens.get()!!.payload as auth2.SessionToken.UserToken).uid.toString())
        assertTrue("Sign in" !in drawerTitles())
    }

    @Test
    fun wrongCodeShowsTheErrorAndStays() {
        toCodeScreen()
        val right = server.lastSmsCode(phone)
        keys(if (right == "0000") "1111" else "0000")
        app.until(what = "the wrong-code message") { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        assertTrue(app.current is AuthActivity)
        assertTrue(app.views("code_layout_2").isNotEmpty())
    }

    @Test
    fun resendBeforeTheLockIsRefused() {
        toCodeScreen()
        val sent = server.lastSmsCode(phone)
        key("-2")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Повторная отправка возможна через"))
        assertEquals(sent, server.lastSmsCode(phone))
    }

    @Test
    fun invalidPhoneIsRefusedOnTheDevice() {
        toPhoneScreen()
        app.type("phone", phone.dropLast(3)).tap("submitButton")
        assertEquals("Неверный номер телефона", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastSmsCode(phone))
    }

    @Test
    fun lostAuthorizationFromTheServerLogsOut() {
        login()
        server.expireAccessTokens()
        app.launch().untilOn(MainActivity::class.java, 30000)
        app.until(what = "the logout") { tokens.get() == null }
        assertTrue("Sign in" in drawerTitles())
    }
}
