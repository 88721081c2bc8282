/*
 * Implements ContextActions by sending each of its four calls to a destination: init opens the
 * auth screen, initWithId opens the dish list for the url, clear opens the address map, and
 * clearWithId passes the url to the injected LinkOpener.
 */
package app.deeplink2

import android.content.Context
import app.links2.LinkOpener
import context.ContextActions
import ru.t1l.feature.addressmap.presentation.AddressMapActivity
import ru.t1l.feature.dishlist.DishListActivity
import ru.t1l.feature.login.ui.AuthActivity

class DeepLinkNavigator(
    private val deepLinkClickHandler: LinkOpener
) : ContextActions {

    override fun init(context: Context) {
        context.startActivity(AuthActivity.createIntent(context))
    }

    override fun initWithId(context: Context, url: String) {
        DishListActivity.start(context, url, single = false)
    }

    override fun clear(context: Context) {
        context.startActivity(AddressMapActivity.createIntent(context))
    }

    override fun clearWithId(context: Context, url: String) {
        // Only this path uses the injected LinkOpener; the other three start activities directly.
        deepLinkClickHandler.openLink(context, url)
    }

}
