package apptest

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.t1l.feature.login.ui.AuthActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.talrolor.TestT1lApplication
import ru.talrolor.main.MainActivity

/** The support chat and the partner link. */
class ChatTest : LoginSteps() {

    /** A first start in Saint Petersburg, whose chat is on; signs in from the drawer. */
    private fun loginInSpb() {
        app.launch().until(30000) { current is MainActivity || views("tv_locations").size == 2 }
        if (app.current is RegionListActivity) app.tap("tv_locations", "Санкт-Петербург")
        app.untilOn(MainActivity::class.java, 30000)
        app.drawer("Sign in")
        app.untilOn(AuthActivity::class.java)
        app.type("phone", phone).tap("submitButton")
        app.until(what = "the code screen") { views("code_layout_2").isNotEmpty() }
        keys(server.lastSmsCode(phone))
        app.untilOn(MainActivity::class.java, 30000)
    }

    /** The texts the chat's message list shows. */
    private fun shownTexts(): List<String> {
        fun walk(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } }.orEmpty()
        return walk(app.view("chat_layout_1"))
    }

    /** Signed in, the chat opened from the drawer and [text] sent in it, shown in the list. */
    private fun sendInChat(text: String) {
        loginInSpb()
        app.drawer("Chat").until(what = "the chat") { views("chat_layout_9").isNotEmpty() }
        app.type("chat_layout_9", text).tap("chat_layout_10")
        app.until(what = "the sent message") { text in shownTexts() }
    }

    @Test
    fun sentMessageShowsAndStaysInTheSession() {
        sendInChat("Where is my order?")
        assertEquals("", (app.view("chat_layout_9") as android.widget.TextView).text.toString())
        // A new chat screen reads it back from the session's history.
        app.drawer("Menu").until(what = "the chat closed") { views("chat_layout_9").isEmpty() }.drawer("Chat").until(what = "the history") { "Where is my order?" in shownTexts() }
    }

    @Test
    fun replyGoesOutQuotingTheChosenMessage() {
        sendInChat("Is it on its way?")
        // the sent message's reply button, then a new text: it goes out quoting that message
        app.find(android.widget.ImageButton::class.java, app.view("chat_layout_1"))!!.performClick()
        app.settle().type("chat_layout_9", "Any news?").tap("chat_layout_10")
        app.until(what = "the reply quoting it") { "Any news?" in shownTexts() && shownTexts().count { it == "Is it on its way?" } == 2 }
    }

    @Test
    fun partnerLinkSendsTheReference() {
        loginInSpb()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:18080/?reference=OGON%2042"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        app.until(what = "the partner reference") { (server.user(phone)["partnerReferences"] as List<*>).isNotEmpty() }
        assertEquals("OGON 42", ((server.user(phone)["partnerReferences"] as List<*>)[0] as Map<*, *>)["reference"])
    }

    companion object {
        @BeforeClass @JvmStatic fun firstStart() { TestT1lApplication.firstStart = true }
        @AfterClass @JvmStatic fun laterStarts() { TestT1lApplication.firstStart = false }
    }
}
