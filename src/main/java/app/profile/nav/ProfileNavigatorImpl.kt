package app.profile.nav

import androidx.fragment.app.Fragment
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.profile.changeinvitation.presentation.ProfileChangeInvitationFragment

/**
 * Each callback here opens a screen for the invitation fragment, using the fragment's host activity.
 */
class ProfileNavigatorImpl: FragmentLifecycleListener {

    /**
     * There is no link to share: the invitation screen closes.
     */
    override fun onNothingToShare(fragment: Fragment) {
        fragment.requireActivity().onBackPressed()
    }

    override fun onUnauthorized(fragment: Fragment) {
        // Runs on each lost authorization of the invitation's load, so the login screen opens each time.
        AuthActivity.start(fragment.requireActivity(), 0)
    }

    override fun onChangeLink(fragment: Fragment) {
        ProfileChangeInvitationFragment.newInstance().show(fragment.requireActivity().supportFragmentManager, "change_ref")
    }

}
