package navigation4

import androidx.fragment.app.Fragment
import app.fragment.FragmentLifecycleCallback
import ru.t1l.feature.login.ui.AuthActivity
import ru.talrolor.main.MainActivity

/**
 * Reacts to fragment lifecycle callbacks. Attaching a fragment starts the auth screen for a result
 * with request code 1, and detaching one opens the main menu. Both calls take the fragment's
 * context through requireContext, which throws if the fragment has no context.
 */
class AppNavigator : FragmentLifecycleCallback {

    override fun onFragmentAttached(fragment: Fragment) {
        fragment.startActivityForResult(
            AuthActivity.createIntent(fragment.requireContext(), 0),
            1
        )
    }

    override fun onFragmentDetached(fragment: Fragment) {
        MainActivity.startMenu(fragment.requireContext())
    }
}
