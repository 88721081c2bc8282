/*
 * Reports shopping-cart events to Firebase Analytics: each call builds one parameter bundle and
 * logs it as an add-to-cart or purchase event, always with the currency set to rubles. The
 * analytics instance is created lazily on the first logged event, so constructing the class does
 * not touch Firebase.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class CartAnalytics(context: Context) {
    private val currency = "RUB"
    /**
     * getInstance runs only on the first event, and the lambda keeps the passed context until
     * then.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * The item id goes out as its decimal string (42 becomes "42") and quantity is widened to
     * Long; price and value are passed through as given.
     */
    fun addToCart(id: Int, itemName: String, itemCategory: String, price: Double, quantity: Int, value: Double) {
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            putDouble(FirebaseAnalytics.Param.PRICE, price)
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            putDouble(FirebaseAnalytics.Param.VALUE, value)
        })
    }

    fun purchase(transactionId: String, value: Double, coupon: String) {
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.COUPON, coupon)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            // Shipping is always logged as zero, whatever the order contained.
            putDouble(FirebaseAnalytics.Param.SHIPPING, 0.0)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            putDouble(FirebaseAnalytics.Param.VALUE, value)
        })
    }
}
