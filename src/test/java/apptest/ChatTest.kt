package apptest

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.t1l.feature.login.ui.AuthActivity
import ru.talrolor.main.MainActivity

/** J51 partner link (J50 support chat: see the report). */
class ChatTest : LoginSteps() {

    /** Signs in from the drawer, Saint Petersburg stored. */
    private fun loginInSpb() {
        app.launch().untilOn(MainActivity::class.java, 30000)
        app.drawer("Sign in")
        app.untilOn(AuthActivity::class.java)
        app.type("phone", phone).tap("submitButton")
        app.until(what = "the code screen") { views("code_layout_2").isNotEmpty() }
        keys(server.lastSmsCode(phone))
        app.untilOn(MainActivity::class.java, 30000)
    }

    @Test
    fun partnerLinkSendsTheReference() {
        loginInSpb()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/?reference=OGON%2042"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.until(what = "the partner reference") { (server.user(phone)["partnerReferences"] as List<*>).isNotEmpty() }
        assertEquals("OGON 42", ((server.user(phone)["partnerReferences"] as List<*>)[0] as Map<*, *>)["reference"])
    }
}
