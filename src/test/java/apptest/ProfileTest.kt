package apptest

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ollis.R
import ru.t1l.feature.profile.ui.ProfileActivity
import ru.talrolor.main.MainActivity

/** J36-J41, logged in through the login flow. */
class ProfileTest : LoginSteps() {

    private fun openProfile() {
        login()
        app.drawer(context.getString(R.string.empty_name))
        app.untilOn(ProfileActivity::class.java)
        app.until(what = "the profile settings") {
            (current as ProfileActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .any { it is ru.t1l.feature.profile.settings.ui.SettingsFragment && it.isResumed }
        }
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        openProfile()
        (app.view("inputLayoutNickname") as com.google.android.material.textfield.TextInputLayout).editText!!.setText("Иван")
        app.tap("profile_settings_8")
        app.until(what = "the saved name") { server.user(phone)["name"] == "Иван" }
    }

    @Test
    fun logoutReturnsTheLoggedOutDrawer() {
        openProfile()
        app.tap("logout")
        app.untilOn(MainActivity::class.java, 30000)
        assertNull(tokens.get())
        assertTrue("Sign in" in drawerTitles())
    }
}
