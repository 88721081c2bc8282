/*
 * Opens the delivery page by passing the URL from the delivery_link string resource to
 * IntentUtils.openUrl with the caller's context.
 */
package app.delivery

import android.content.Context
import app.util2.IntentUtils
import navigation.DeliveryNavigator
import ru.ollis.R

class DeliveryLinkOpener : DeliveryNavigator {
    override fun openDeliveryLink(context: Context) {
        IntentUtils.openUrl(context, context.getString(R.string.delivery_link))
    }
}
