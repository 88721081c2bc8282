package apptest

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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

/** J32-J35: phone, SMS code, greetings, tokens and their loss, from the drawer's login row. */
open class LoginTest : AppTest() {

    protected val phone = "79001234567"

    protected val tokens: TokenStore get() = (context as T1lApplication).tokenStore

    protected fun startMain(): MainActivity {
        storeRegion("msk", "Москва", "74950000000", 55.7558, 37.6173)
        return app.launch().untilOn(MainActivity::class.java, 30000)
    }

    /** Picks the drawer row with that title the way a person does: open, tap, the drawer closes. */
    protected fun drawer(title: String) {
        val drawerLayout = app.current.findViewById<DrawerLayout>(app.id("drawer_layout"))
        drawerLayout.openDrawer(GravityCompat.START)
        app.idle(1000)
        val list = app.current.findViewById<ListView>(app.id("nav_list_view"))
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as NavMenuItem).title == title }
        list.performItemClick(null, row, 0)
        app.idle(1000)
    }

    protected fun drawerTitles(): List<String> {
        val list = app.current.findViewById<ListView>(app.id("nav_list_view"))
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as NavMenuItem).title }
    }

    protected fun keys(digits: String) {
        for (d in digits) {
            fun find(v: View): View? = if (v.tag == d.toString() && v.isClickable) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(app.current.window.decorView)!!.performClick()
        }
        app.settle()
    }

    private fun toPhoneScreen() {
        startMain()
        drawer("Sign in")
        app.untilOn(AuthActivity::class.java)
    }

    private fun toCodeScreen() {
        toPhoneScreen()
        app.type("phone", "+7 (900) 123-4567").tap("submitButton")
        app.until(what = "the code screen") { views("code_layout_2").isNotEmpty() }
    }

    /** Logs in through the drawer and the code from the server; back on the main screen. */
    protected fun login() {
        toCodeScreen()
        keys(server.lastSmsCode(phone))
        app.untilOn(MainActivity::class.java, 30000)
    }

    @Test
    fun phoneThenCodeThenGreetingsLogsInAndTheDrawerShowsTheUser() {
        toCodeScreen()
        assertTrue(app.view("title_text").let { (it as TextView).text.contains("900") })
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
        app.idle(2000)
        assertEquals("Неверный код", ShadowToast.getTextOfLatestToast())
        assertTrue(app.current is AuthActivity)
        assertTrue(app.views("code_layout_2").isNotEmpty())
    }

    @Test
    fun resendBeforeTheLockIsRefused() {
        toCodeScreen()
        val sent = server.lastSmsCode(phone)
        keys("-2")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Повторная отправка возможна через"))
        assertEquals(sent, server.lastSmsCode(phone))
    }

    @Test
    fun invalidPhoneIsRefusedOnTheDevice() {
        toPhoneScreen()
        app.type("phone", "+7 (900) 12").tap("submitButton")
        assertEquals("Неверный номер телефона", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastSmsCode(phone))
    }
}
