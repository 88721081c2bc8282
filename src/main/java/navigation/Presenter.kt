package navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.navigation5.FragmentActivityCallbacks
import app.util2.IntentUtils
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.profile.ui.ProfileViewModel

/**
 * The order history inside the profile: an order opens in the profile's container (through the
 * profile's shared view model), a repeated order in the basket, a lost session in the login.
 */
class Presenter : FragmentActivityCallbacks {

    override fun openDetails(fragmentActivity: FragmentActivity, postId: Long, postTitle: String) {
        ViewModelProvider(fragmentActivity).get(ProfileViewModel::class.java).selectItem(postId, postTitle)
    }

    /** The repeated order is in the basket. */
    override fun showProgress(fragmentActivity: FragmentActivity) {
        IntentUtils.openBasket(fragmentActivity)
    }

    /** The session was lost. */
    override fun hideProgress(fragmentActivity: FragmentActivity) {
        AuthActivity.start(fragmentActivity, 0)
        fragmentActivity.finish()
    }
}
