package apptest

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.ollis.R
import ru.t1l.feature.profile.ui.ProfileActivity
import ru.talrolor.main.MainActivity

/** The profile, logged in through the login flow. */
class ProfileTest : LoginSteps() {

    private fun openProfile(loggedIn: () -> Unit = {}) {
        login()
        loggedIn()
        app.drawer(context.getString(R.string.empty_name))
        app.untilOn(ProfileActivity::class.java)
        app.until(what = "the profile settings") {
            (current as ProfileActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .any { it is ru.t1l.feature.profile.settings.ui.SettingsFragment && it.isResumed }
        }
    }

    @Test
    fun serverProfileIsShownAndAnEditedNameIsSavedOnTheServer() {
        openProfile { server.setProfile(phone, "Анна", "anna@example.com") }
        fun field(id: String) = (app.view(id) as com.google.android.material.textfield.TextInputLayout).editText!!
        app.until(what = "the server's name") { field("inputLayoutNickname").text.toString() == "Анна" }
        assertEquals("anna@example.com", field("inputLayoutEmail").text.toString())
        field("inputLayoutNickname").setText("Иван")
        app.tap("profile_settings_8")
        app.until(what = "the saved name") { server.user(phone)["name"] == "Иван" }
    }

    @Test
    fun firstSaveRegistersTheUserWithTheBirthday() {
        openProfile()
        app.tap("profile_settings_8")
        assertEquals("Имя должно быть больше 3 символов в длину!", ShadowToast.getTextOfLatestToast())
        (app.view("inputLayoutNickname") as com.google.android.material.textfield.TextInputLayout).editText!!.setText("Иван")
        (app.view("inputLayoutBirthday") as com.google.android.material.textfield.TextInputLayout).editText!!.performClick()
        app.settle()
        val picker = (app.current as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.wdullaer.materialdatetimepicker.date.DatePickerDialog>().single()
        picker.onDayOfMonthSelected(1990, 4, 17)
        picker.requireDialog().findViewById<View>(app.id("mdtp_ok")).performClick()
        app.tap("profile_settings_8")
        app.until(what = "the registration") { server.user(phone).let { it["birthday"] == "1990-05-17" && it["registered"] == true } }
    }

    @Test
    fun removedAddressIsDeletedOnTheServer() {
        openProfile { listOf("Невский проспект, 28", "Литейный проспект, 1").forEach { server.addAddress(phone, it, 59.93, 30.33) } }
        (app.view("inputLayoutNickname") as com.google.android.material.textfield.TextInputLayout).editText!!.setText("Иван")
        app.until(what = "the addresses") { views("userAddress").size == 2 }
        app.tap("buttonDeleteAddress")
        assertEquals(listOf("Литейный проспект, 1"), app.views("userAddress").map { (it as android.widget.TextView).text.toString() })
        app.tap("profile_settings_8")
        app.until(what = "the removal") { (server.user(phone)["addresses"] as List<*>).map { (it as Map<*, *>)["name"] } == listOf("Литейный проспект, 1") }
    }

    @Test
    fun logoutReturnsTheLoggedOutDrawer() {
        openProfile()
        app.tap("logout")
        app.untilOn(MainActivity::class.java, 30000)
        assertNull(tokens.get())
        assertTrue("Sign in" in drawerTitles())
    }

    /** The invitation screen from the drawer, then its change sheet. */
    private fun changeSheet(): View {
        login()
        app.drawer(context.getString(R.string.nav_menu_ref))
        app.until(what = "the link") { views("linkText", server.user(phone)["ref"] as String).isNotEmpty() }
        app.tap("changeButton")
        return (app.current as FragmentActivity).supportFragmentManager.findFragmentByTag("change_ref")!!.requireView()
    }

    @Test
    fun invitationLinkIsChanged() {
        val sheet = changeSheet()
        sheet.findViewById<EditText>(app.id("inputText")).setText("ivan2024")
        sheet.findViewById<View>(app.id("saveButton")).performClick()
        app.until(what = "the new link") { server.user(phone)["ref"] == "ivan2024" && views("linkText", "ivan2024").isNotEmpty() }
        app.tap("shareButton")
        val shared = app.external.last().getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("ivan2024", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun invalidInvitationLinksAreRefused() {
        val sheet = changeSheet()
        val input = sheet.findViewById<EditText>(app.id("inputText"))
        val save = sheet.findViewById<View>(app.id("saveButton"))
        input.setText("Ivan-1")
        app.settle()
        assertFalse(save.isEnabled)
        input.setText("ab")
        app.settle()
        save.performClick()
        app.until(what = "the refusal") { ShadowToast.getTextOfLatestToast() == "Ссылка может состоять только из букв и цифр" }
        assertNotEquals("ab", server.user(phone)["ref"])
    }

    @Test
    fun consentsToggleOnTheServer() {
        login()
        app.drawer(context.getString(R.string.nav_menu_settings))
        fun switch(text: String) = (app.view("settings_layout_1") as ViewGroup).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CompoundButton>().firstOrNull { text in it.text }
        }
        app.until(what = "the consents") { switch("push") != null }
        val consents = { server.user(phone)["consents"] as Map<*, *> }
        val before = consents()
        switch("push")!!.performClick()
        // The list is locked while the save and the reload after it run.
        app.until(what = "push saved") { consents()["push"] != before["push"] && switch("sms")!!.isEnabled }
        assertEquals(before["sms"], consents()["sms"])
        switch("sms")!!.performClick()
        app.until(what = "sms saved") { consents()["sms"] != before["sms"] }
        assertEquals(consents()["push"], switch("push")!!.isChecked)
    }

    @Test
    fun promoCodesTabListsTheUsersCodes() {
        openProfile()
        app.until(what = "the promo codes tab") { views("buttons_panel_2").isNotEmpty() }
        app.tap("buttons_panel_2", "Promo codes")
        val list = app.view("recyclerView") as androidx.recyclerview.widget.RecyclerView
        app.until(what = "the codes") { list.adapter?.itemCount == 2 && views("promocode_item_1", "Скидка 10%").isNotEmpty() }
        app.view("promocode_item_3", "31.12.2030")
        list.scrollToPosition(1)
        app.until(what = "the second code") { views("promocode_item_1", "Морс в подарок").isNotEmpty() }
    }
}
