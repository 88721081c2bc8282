package navigation

import androidx.fragment.app.Fragment

/**
 * Where the change-invitation sheet goes when it is done.
 */
interface ProfileChangeInvitationNavigator {

    /** The session was lost: the sheet closes. */
    fun close(fragment: Fragment)

    /** The new link was saved. */
    fun showSuccess(fragment: Fragment)
}
