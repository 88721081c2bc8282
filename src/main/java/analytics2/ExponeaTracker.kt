/*
 * Sends cart, customer and push-token events to the Exponea SDK, adding the domain, the current
 * region id and a fixed channel label to the cart and client events. Adding and removing a cart
 * item both build the same property map from the changed item and a snapshot of the whole cart,
 * and send it as "cart_update". `init` reads two SharedPreferences flags, so that phone
 * identification and the push-token upload are each skipped once their flag is set. The region is
 * read from the repository on every event, so a region change shows up in later events.
 */
package analytics2

import app.analytics2.AnalyticsLogger
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import auth2.SessionToken
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import config.AppConfig
import app.data.region.RegionRepository
import authstore.TokenStore as TokenStore2

class ExponeaTracker(
    private val context: Context,
    private val tokenStore: TokenStore2,
    private val regionRepository: RegionRepository,
    private val domain: String

) : AnalyticsLogger {
    /**
     * Changing this file name or either key below makes the stored flags unreadable, so
     * identification and the token upload run again on the next `init`.
     */
    private val prefsName = "ru_t1l_exponea"
    private val identifyPrefKey = "exponea_identify_v2"
    private val tokenSentPrefKey = "exponea_token_send_v2"

    /**
     * The getter opens the preferences on every access, so `init` keeps one reference in a local.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * The region is re-read on each event rather than captured at construction.
     */
    private val regionCode: String
        get() = regionRepository.region.id

    /**
     * Built once from the constructor's domain; a relative item url is joined to it with a slash.
     */
    private val baseUrl: String = "https://$domain"

    private val channel: String = "МП Android"

    /**
     * Each cart line becomes a two-key map inside "current_items".
     */
    private fun AnalyticsLogger.CartItem.toMap(): Map<String, Any?> = hashMapOf(
        "product_id" to productId,
        "quantity" to quantity
    )

    override fun logItemsAdded(item: AnalyticsLogger.LogItem, items: List<AnalyticsLogger.CartItem>, totalQuantity: Int, totalPrice: Int) {
        // `runCatching` turns a short path into empty strings rather than an exception; for a
        // one-element path, "category_2" is "".
        val result = PropertiesList(
            hashMapOf(
                "action" to "add",
                "product_id" to item.id,

                "title" to item.name.trim(),
                "tags" to item.tags,
                "category_1" to item.path.runCatching { get(0) }.getOrNull().orEmpty(),
                "category_2" to item.path.runCatching { get(1) }.getOrNull().orEmpty(),
                "price" to item.price,
                "discount_percentage" to item.discountPercentage,
                "discount_value" to item.discountValue,
                "original_price" to item.basePrice,
                "url" to if (item.url.isNotBlank()) "$baseUrl/${item.url}" else "",

                "current_items" to items.map { it.toMap() },
                "total_quantity" to totalQuantity,
                "total_price" to totalPrice,

                "domain" to domain,
                "region" to regionCode,
                "channel" to channel
            )
        )
        Exponea.trackEvent(result, eventType = "cart_update")
    }

    override fun logItemsRemoved(item: AnalyticsLogger.LogItem, items: List<AnalyticsLogger.CartItem>, totalQuantity: Int, totalPrice: Int) {
        // A removal that leaves no items is reported as "empty", otherwise as "remove".
        val action = if (items.isEmpty()) "empty" else "remove"

        val result = PropertiesList(
            hashMapOf(
                "action" to action,
                "product_id" to item.id,

                "title" to item.name.trim(),
                "tags" to item.tags,
                "category_1" to item.path.runCatching { get(0) }.getOrNull().orEmpty(),
                "category_2" to item.path.runCatching { get(1) }.getOrNull().orEmpty(),
                "price" to item.price,
                "discount_percentage" to item.discountPercentage,
                "discount_value" to item.discountValue,
                "original_price" to item.basePrice,
                "url" to if (item.url.isNotBlank()) "$baseUrl/${item.url}" else "",

                "current_items" to items.map { it.toMap() },
                "total_quantity" to totalQuantity,
                "total_price" to totalPrice,

                "domain" to domain,
                "region" to regionCode,
                "channel" to channel
            )
        )
        Exponea.trackEvent(result, eventType = "cart_update")
    }

    /**
     * Tracks a "client_update" event with the given name as "first_name", together with the
     * domain, region and channel.
     */
    override fun logEvent(name: String, phone: String) {
        val result = PropertiesList(
            hashMapOf(
                "first_name" to name,
                "domain" to domain,
                "region" to regionCode,
                "channel" to channel
            )
        )
        Exponea.trackEvent(result, eventType = "client_update")
    }

    /**
     * Tracks a "registration" event that carries the phone with the shared domain, region and
     * channel fields.
     */
    override fun logSearch(phone: String) {
        val result = PropertiesList(
            hashMapOf(
                "phone" to phone,
                "domain" to domain,
                "region" to regionCode,
                "channel" to channel
            )
        )
        Exponea.trackEvent(result, eventType = "registration")
    }

    /**
     * Identifies the customer under the "phone" id and stores the phone as a customer property; no
     * domain or region is attached.
     */
    override fun logScreen(phone: String) {
        val result = PropertiesList(
            hashMapOf(
                "phone" to phone
            )
        )
        val customerIds = CustomerIds().withId("phone", phone)
        Exponea.identifyCustomer(customerIds, result)
    }

    override fun init() {
        val prefs = preferences
        // 1) identify пользователя (если ещё не делали и он действительно авторизован)
        val alreadyIdentified = prefs.getBoolean(identifyPrefKey, false)
        if (!alreadyIdentified) {
            // Identification runs only for a UserToken with a phone. With no token, or another
            // token type, the flag stays unset and the next `init` tries again.
            val token = tokenStore.get()?.payload
            val phone = (token as? SessionToken.UserToken)?.phone
            if (phone != null) {
                logScreen(phone)
                prefs.edit { putBoolean(identifyPrefKey, true) }
            }
        }

        // 2) push-токен (если корректный и ещё не отправляли)
        val hasValidFcm = AppConfig.isValidId
        val sentToken = prefs.getBoolean(tokenSentPrefKey, false)
        // The value of `AppConfig.appId` is sent as the push token only when `AppConfig` reports a
        // valid id. The flag is then set, so later calls skip it.
        if (hasValidFcm && !sentToken) {
            Exponea.trackPushToken(AppConfig.appId)
            prefs.edit { putBoolean(tokenSentPrefKey, true) }
        }
    }
}
