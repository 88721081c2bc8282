package navigation

import android.content.Context

/**
 * Opens the delivery terms link (impl app.delivery.DeliveryLinkOpener).
 */
interface DeliveryNavigator {
    fun openDeliveryLink(context: Context)
}
