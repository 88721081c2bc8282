/*
 * Keeps checkout order state (the save-card flag, the order id and the order hash) in
 * SharedPreferences under fixed keys. Getters default to false or null when nothing is stored, and
 * setters write asynchronously with apply.
 */
package app.util2

import android.content.SharedPreferences
import ru.t1l.feature.basket.checkout.domen.OrderDataStorage

class OrderDataPreferences(
    private val sharedPreferences: SharedPreferences
) : OrderDataStorage {

    override var saveCard: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_SAVE_CARD, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_SAVE_CARD, value).apply()
        }

    override var orderId: String?
        get() {
            return sharedPreferences.getString(KEY_ORDER_ID, null)
        }
        set(value) {
            // Writing null through putString removes the key, so the next read returns null again.
            sharedPreferences.edit().putString(KEY_ORDER_ID, value).apply()
        }

    override var orderHash: String?
        get() {
            return sharedPreferences.getString(KEY_ORDER_HASH, null)
        }
        set(value) {
            sharedPreferences.edit().putString(KEY_ORDER_HASH, value).apply()
        }

    companion object {
        private const val KEY_SAVE_CARD: String = "ru.t1l.checkout.savecard"
        private const val KEY_ORDER_ID: String = "ru.t1l.checkout.orderId"
        private const val KEY_ORDER_HASH: String = "ru.t1l.checkout.orderHash"
    }
}
