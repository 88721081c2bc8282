package navigation

import androidx.fragment.app.Fragment
import app.util2.IntentUtils
import ordernav.OrderNavigator
import ru.t1l.feature.login.ui.AuthActivity

/**
 * The order detail's way on: the basket once the order is repeated, the login when the session
 * is lost (the profile closes then).
 */
class Tracker : OrderNavigator {

    override fun openBasket(fragment: Fragment) {
        val activity = fragment.requireActivity()
        AuthActivity.start(activity, 0)
        activity.finish()
    }

    override fun repeatOrder(fragment: Fragment) {
        IntentUtils.openBasket(fragment.requireActivity())
    }
}
