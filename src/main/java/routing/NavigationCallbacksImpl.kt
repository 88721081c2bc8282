/*
 * Maps each NavigationCallbacks hook to opening a screen with the given Context: three hooks open
 * a static page (offer, agreement, about), two start additional-info screens, and onNotify dials
 * the passed phone number. No state is kept between calls.
 */
package routing

import android.content.Context
import app.navigation.NavigationCallbacks
import app.util2.IntentUtils
import ru.t1l.feature.staticpage.ui.StaticPageActivity
import ru.t1l.info.AdditionalInfoActivity

class NavigationCallbacksImpl : NavigationCallbacks {

    override fun onCreate(context: Context) {
        context.startActivity(StaticPageActivity.createIntent(context, StaticPageActivity.Page.OFFER))
    }

    override fun onResume(context: Context) {
        AdditionalInfoActivity.start(context)
    }

    override fun onPause(context: Context) {
        context.startActivity(StaticPageActivity.createIntent(context, StaticPageActivity.Page.AGREEMENT))
    }

    override fun onStop(context: Context) {
        context.startActivity(StaticPageActivity.createIntent(context, StaticPageActivity.Page.ABOUT))
    }

    override fun onDestroy(context: Context) {
        AdditionalInfoActivity.startDelivery(context)
    }

    override fun onNotify(context: Context, phone: String) {
        IntentUtils.dialNumber(context, phone)
    }
}
