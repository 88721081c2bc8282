/*
 * Implements Navigator by starting the matching activity for each call, from the given context,
 * activity or fragment. Calls that expect a result pass a request code that the receiving handler
 * must match.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import navigator.Navigator
import ru.t1l.basket.OnlinePaymentActivity
import ru.t1l.feature.addressmap.presentation.AddressMapActivity
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.login.ui.AuthActivity
import ru.t1l.feature.staticpage.ui.StaticPageActivity
import ru.talrolor.main.MainActivity
import app.util2.IntentUtils

abstract class AppNavigator : Navigator {

    override fun openOfferPage(context: Context) {
        context.startActivity(StaticPageActivity.createIntent(context, StaticPageActivity.Page.OFFER))
    }

    override fun openMainPage(context: Context) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking a new copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("mode", 1)
        }
        IntentUtils.startActivitySafely(context, intent, null)
    }

    override fun openAuthPage(activity: Activity) {
        AuthActivity.start(activity, 1)
    }

    override fun openPaymentPage(fragment: Fragment, url: String) {
        OnlinePaymentActivity.start(fragment, url, "app-example://payment", 444)
    }

    override fun openAddressMapPage(fragment: Fragment, time: Long) {
        val context = fragment.requireContext()
        // Starting through the fragment routes the result to that fragment's onActivityResult with
        // request code 667.
        fragment.startActivityForResult(AddressMapActivity.createIntent(context, time), 667)
    }

    override fun openBasketPage(activity: Activity) {
        BasketActivity.start(activity, 3)

        // Finishing the caller removes it from the back stack, so Back from the basket does not
        // return to it.
        activity.finish()
    }
}
