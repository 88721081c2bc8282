package app.profile.nav

import androidx.fragment.app.Fragment
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment

/**
 * Each callback here opens a screen tied to a fragment lifecycle step, using the fragment's host
 * activity.
 */
class ProfileNavigatorImpl: FragmentLifecycleListener {

    /**
     * There is no link to share: the invitation screen closes.
     */
    override fun onAttached(fragment: Fragment) {
        fragment.requireActivity().onBackPressed()
    }

    override fun onResumed(fragment: Fragment) {
        // This runs on every resume, so the login screen opens each time the fragment returns.
        AuthActivity.start(fragment.requireActivity(), 0)
    }

    override fun onDetached(fragment: Fragment) {
        ProfileChangeInvitationFragment.newInstance().show(fragment.requireActivity().supportFragmentManager, "change_ref")
    }

}
