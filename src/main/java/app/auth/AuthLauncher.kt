/*
 * Opens the login screen from the fragment's context, passing 0 as the second argument to
 * AuthActivity.start.
 */
package app.auth

import androidx.fragment.app.Fragment
import app.fragment2.FragmentCallback
import ru.t1l.feature.login.ui.AuthActivity

class AuthLauncher : FragmentCallback {

    override fun handleFragment(fragment: Fragment) {
        val context = fragment.requireContext()
        AuthActivity.start(context, 0)
    }
}
