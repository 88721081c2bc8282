/*
 * Reports shopping and session events to AppsFlyer, one event per public method. Before each call
 * the method checks FeatureFlags.isAnalyticsEnabled(); when it returns false, nothing is sent.
 * Each event carries a fresh map of AppsFlyer-style keys, with the currency fixed to RUB. The
 * tracker keeps no state besides the context and the flags, so its methods can be called in any
 * order.
 */
package analytics

import android.content.Context
import app.analytics.FeatureFlags
import app.analytics.ValueHelper
import com.appsflyer.AppsFlyerLib

class AnalyticsTracker(
    private val context: Context,
    private val analyticProperties: FeatureFlags
) {
    fun trackContentView(itemId: Int, itemName: String, itemCategory: String, price: Float) {
        // The flag is read on every call, so a change to it applies from the next event on.
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                "af_content_view",
                hashMapOf<String, Any>(
                    "af_price" to price,
                    "af_content_id" to itemId.toString(),
                    "af_content_type" to itemCategory,
                    "af_currency" to "RUB"
                )
            )
    }

    /**
     * Item ids are turned into a list of strings. Category ids and quantities are passed on as the
     * lists they are, so their element types and order are up to the caller.
     */
    fun trackCheckout(itemIds: List<Int>, categoryIds: List<*>, quantity: List<*>, price: Float) {
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                "af_initiated_checkout",
                hashMapOf<String, Any>(
                    "af_price" to price,
                    "af_content_id" to itemIds.map { it.toString() },
                    "af_content_type" to categoryIds,
                    "af_currency" to "RUB",
                    "af_quantity" to quantity,
                )
            )
    }

    /**
     * The same parameters go out under one of two event names, chosen by isFirstPurchase: true
     * sends "first_purchase", false sends "af_purchase".
     */
    fun trackPurchase(itemIds: List<Int>, categoryIds: List<*>, quantity: List<*>, price: Float, transaction: String, isFirstPurchase: Boolean) {
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                if (isFirstPurchase) "first_purchase" else "af_purchase",
                hashMapOf<String, Any>(
                    "af_price" to price,
                    "af_revenue" to price,
                    "af_content_id" to itemIds.map { it.toString() },
                    "af_content_type" to categoryIds,
                    "af_currency" to "RUB",
                    "af_quantity" to quantity,
                    "af_receipt_id" to transaction,
                    "af_order_id" to transaction
                )
            )
    }

    fun trackAddToCart(itemId: Int, itemName: String, itemCategory: String, price: Float, quantity: Int) {
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                "af_add_to_cart",
                hashMapOf<String, Any>(
                    "af_price" to price,
                    "af_content_id" to itemId.toString(),
                    "af_content_type" to itemCategory,
                    "af_currency" to "RUB",
                    "af_quantity" to quantity,
                )
            )
    }

    /**
     * The boolean status is turned into text by ValueHelper.statusText before it is sent.
     */
    fun trackCoupon(name: String, status: Boolean) {
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                "coupon",
                hashMapOf<String, Any>(
                    "name" to name,
                    "status" to ValueHelper.statusText(status),
                )
            )
    }

    fun trackLogin() {
        if (analyticProperties.isAnalyticsEnabled())
            // Login and app-open events carry no parameter map.
            AppsFlyerLib.getInstance().trackEvent(context, "af_login", null);
    }

    fun trackAppOpen() {
        if (analyticProperties.isAnalyticsEnabled())
            AppsFlyerLib.getInstance().trackEvent(
                context,
                "Open_application",
                null
            )
    }
}
