package changeinvitationnav

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import navigation.ProfileChangeInvitationNavigator
import ru.ollis.R

/**
 * Closes the change-invitation sheet; a saved link is confirmed with a toast. The invitation screen
 * shows the new link from the profile it observes.
 */
class NavigatorCallbacks : ProfileChangeInvitationNavigator {

    override fun close(fragment: Fragment) {
        (fragment as? DialogFragment)?.dismiss()
    }

    override fun showSuccess(fragment: Fragment) {
        Toast.makeText(fragment.requireContext(), R.string.change_invitation_saved, Toast.LENGTH_SHORT).show()
        (fragment as? DialogFragment)?.dismiss()
    }
}
