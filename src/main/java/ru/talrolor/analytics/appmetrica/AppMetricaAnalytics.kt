/*
 * Turns app, cart and checkout actions into AppMetrica reports. Each public method checks the
 * DEBUG constant: when it is set, the method only writes a short line to Logger. Otherwise it
 * sends a named event and, for cart, screen, product and purchase steps, also an e-commerce event.
 * Most methods send only when analyticProperties.isDebugEnabled is true, but the action_field
 * methods and logError send regardless of it. Cart contents come from the injected CartModel
 * through createOrder, single products arrive as AnalyticItem, and both paths convert amounts
 * through toPrice.
 */
package ru.talrolor.analytics.appmetrica

import android.content.Context
import androidx.annotation.Keep
import app.analytics.FeatureFlags
import app.analytics.ValueHelper
import app.basket2.CartItem
import app.basket2.CartModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.yandex.metrica.IReporter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceScreen
import logging.Logger
import org.json.JSONObject
import ru.ollis.R
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics.AnalyticItem

class AppMetricaAnalytics(
    private val context: Context,
    private val basket: CartModel,
    private val analyticProperties: FeatureFlags
) {
    companion object {
        // When true, events are only written to the local log instead of being reported
        private const val DEBUG = false
    }

    /**
     * Read once from resources when the object is built; the reporter getter uses this key.
     */
    private val apiKey = context.getString(R.string.yandex_metrica_api_key)

    private val gson: Gson by lazy { Gson() }

    /**
     * A getter with no backing field, so YandexMetrica.getReporter is called again on every
     * access. Only logShowScreen and logContentView use it; the other methods use the static
     * YandexMetrica calls.
     */
    private val reporter: IReporter
        get() = YandexMetrica.getReporter(context, apiKey)

    fun logOpenApplication() {
        if (DEBUG) {
            Logger.log("logOpenApplication")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportEvent("open_application")
            }
        }
    }

    /**
     * Sends two reports for one purchase: an e-commerce purchase built from the whole current
     * basket with the coupon as payload, then a plain "purchase" event.
     */
    fun logPurchase(id: String, coupon: String, amountRub: Int) {
        if (DEBUG) {
            Logger.log("logPurchase")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportECommerce(
                    ECommerceEvent.purchaseEvent(
                        basket.createOrder(
                            id,
                            mapOf("promokod" to coupon)
                        )
                    )
                )
                // The value is integer-divided before it is sent, so amountRub 12345 is reported
                // as "123".
                YandexMetrica.reportEvent(
                    "purchase",
                    JSONObject()
                        .put("id", id)
                        .put("value", (amountRub / 100).toString())
                        .put("promokod", coupon)
                        .toString()
                )
            }
        }
    }

    /**
     * The screen payload is fixed, so every screen is reported as portrait and full screen
     * whatever its actual state.
     */
    fun logShowScreen(name: String) {
        if (DEBUG) {
            Logger.log("logShowScreen: $name")
        } else {
            if (analyticProperties.isDebugEnabled) {
                reporter.reportECommerce(
                    ECommerceEvent.showScreenEvent(
                        ECommerceScreen().setName(
                            name
                        )
                            .setPayload(mapOf("configuration" to "portrait", "full_screen" to "true"))
                    )
                )
                YandexMetrica.reportEvent("pageview")
            }
        }
    }

    fun logAddToCart(product: AnalyticItem, quantity: Int) {
        if (DEBUG) {
            Logger.log("logAddToCart: $product")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportECommerce(
                    ECommerceEvent.addCartItemEvent(
                        analyticItemToCartItem(
                            product,
                            quantity
                        )
                    )
                )
                YandexMetrica.reportEvent("add2cart")
            }
        }
    }

    fun logCheckoutInit() {
        if (DEBUG) {
            Logger.log("logCheckoutInit")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportEvent("order")
            }
        }
    }

    /**
     * Builds the order without an id or payload, so begin-checkout carries every basket line at
     * its current count.
     */
    fun logCartOpen() {
        if (DEBUG) {
            Logger.log("logCartOpen")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportEvent("basket")
                YandexMetrica.reportECommerce(ECommerceEvent.beginCheckoutEvent(basket.createOrder()))
            }
        }
    }

    /**
     * Unlike the gated methods, this and the other action_field methods send whenever DEBUG is
     * false, even if isDebugEnabled is false. They differ only in the title inside the fixed JSON
     * string.
     */
    fun logParadnaya() {
        if (DEBUG) {
            Logger.log("logParadnaya")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"paradnaya\", \"form\":\"order\"}")
        }
    }

    fun logFlat() {
        if (DEBUG) {
            Logger.log("logFlat")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"apartment\", \"form\":\"order\"}")
        }
    }

    fun logFloor() {
        if (DEBUG) {
            Logger.log("logFloor")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"level\", \"form\":\"order\"}")
        }
    }

    fun logDelayedDelivery() {
        if (DEBUG) {
            Logger.log("logDelayedDelivery")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"delayed_delivery\", \"form\":\"order\"}")
        }
    }

    fun logKitchenComment() {
        if (DEBUG) {
            Logger.log("logKitchenComment")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"comment_cook\", \"form\":\"order\"}")
        }
    }

    fun logCourierComment() {
        if (DEBUG) {
            Logger.log("logCourierComment")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"comment_order\", \"form\":\"order\"}")
        }
    }

    fun logName() {
        if (DEBUG) {
            Logger.log("logName")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"name\", \"form\":\"order\"}")
        }
    }

    fun logAddress() {
        if (DEBUG) {
            Logger.log("logAddress")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"address\", \"form\":\"order\"}")
        }
    }

    fun logEmail() {
        if (DEBUG) {
            Logger.log("logEmail")
        } else {
            YandexMetrica.reportEvent("action_field", "{\"title\":\"email\", \"form\":\"order\"}")
        }
    }

    fun logRemoveFromCart(product: AnalyticItem, quantity: Int) {
        if (DEBUG) {
            Logger.log("logRemoveFromCart: $product")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportECommerce(
                    ECommerceEvent.removeCartItemEvent(
                        analyticItemToCartItem(
                            product,
                            quantity
                        )
                    )
                )
                YandexMetrica.reportEvent("deletefromcart")
            }
        }
    }

    /**
     * Passes null as the second argument, so the product-details event carries no extra context
     * beyond the product.
     */
    fun logContentView(product: AnalyticItem) {
        if (DEBUG) {
            Logger.log("logContentView: $product")
        } else {
            if (analyticProperties.isDebugEnabled) {
                reporter.reportECommerce(
                    ECommerceEvent.showProductDetailsEvent(
                        product.analyticItemToProduct(),
                        null
                    )
                )
            }
        }
    }

    /**
     * Uses the map overload of reportEvent, so no manual JSON string is built here.
     */
    fun logCoupon(name: String, isApplied: Boolean) {
        if (DEBUG) {
            Logger.log("logCoupon: name: $name isApplied: $isApplied")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.reportEvent(
                    "promokod",
                    mapOf(
                        "promokod" to name,
                        "status" to ValueHelper.statusText(isApplied)
                    )
                )
            }
        }
    }

    /**
     * Sets the profile id before the "login" event is sent, so later events are attributed to that
     * id.
     */
    fun logLogin(id: String) {
        if (DEBUG) {
            Logger.log("logLogin")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.setUserProfileID(id)
                YandexMetrica.reportEvent("login")
            }
        }
    }

    /**
     * Clearing the profile id with null is the only report on logout; no event is sent.
     */
    fun logLogout() {
        if (DEBUG) {
            Logger.log("logLogout")
        } else {
            if (analyticProperties.isDebugEnabled) {
                YandexMetrica.setUserProfileID(null)
            }
        }
    }

    /**
     * Sends whenever DEBUG is false, without checking isDebugEnabled. The Error is serialized by
     * Gson, so its JSON keys follow the field names and SerializedName annotations.
     */
    fun logError(error: Error) {
        if (DEBUG) {
            Logger.log("logError: $error")
        } else {
            YandexMetrica.reportEvent("error", gson.toJson(error))
        }
    }

    /**
     * The constructor is private, so instances come only from create, which turns an ErrorType
     * into its string. Keep stops code shrinking from removing or renaming the members Gson reads
     * by reflection. toString leaves out clientId.
     */
    @Keep
    class Error private constructor(
        @SerializedName("error_type") val errorType: String?,
        val description: String? = null,
        @SerializedName("client_id") val clientId: String? = null
    ) {
        override fun toString(): String {
            return "AppMetricaAnalytics.Error(type: $errorType, description: $description)"
        }

        companion object {
            fun create(type: ErrorType, description: String?, clientId: String?): Error {
                return Error(type.value, description, clientId)
            }
        }

        /**
         * Initialized in the class body, so it is a real field. Gson writes it into every error's
         * JSON next to the constructor fields.
         */
        val status = "error_app"
    }

    /**
     * Both prices are in the same minor units that toPrice divides by 100; price is the actual
     * price and basePrice the original one.
     */
    data class AnalyticItem(
        val id: String,
        val name: String,
        val category: String,
        val price: Int,
        val basePrice: Int
    )

    /**
     * Only value reaches the report, stored as error_type, so renaming a constant does not change
     * the reported data.
     */
    enum class ErrorType(val value: String) {
        BACKEND_IS_NOT_RESPONDING("backend_is_not_responding"),
        BACKEND_RETURN_INVALID_DATA("backend_returned_invalid_data"),
        BACKEND_ERROR("backend_error"),
        NO_INTERNET("no_internet"),
        AUTHORIZATION("authorization"),
        OTHER("other")
    }
}

/**
 * The line total is computed before conversion to rubles. For example, price 15050 and quantity 3
 * give 45150, which is reported as 451.
 */
private fun basketItemToCartItem(item: CartItem, quantity: Int): ECommerceCartItem {
    return ECommerceCartItem(
        item.basketItemToProduct(),
        item.price.times(quantity).toPrice(),
        quantity.toBigDecimal()
    )
}

/**
 * Same arithmetic as basketItemToCartItem, used for single-item add and remove events instead of
 * whole-basket orders.
 */
private fun analyticItemToCartItem(item: AnalyticItem, quantity: Int): ECommerceCartItem {
    return ECommerceCartItem(
        item.analyticItemToProduct(),
        item.price.times(quantity).toPrice(),
        quantity.toBigDecimal()
    )
}

/**
 * Each basket line uses its own count as quantity. The payload map, possibly null, is passed
 * through unchanged.
 */
private fun CartModel.createOrder(orderId: String? = null, payloadMap: Map<String, String>? = null): ECommerceOrder {
    val order = ECommerceOrder(orderId ?: "", items.map { item -> basketItemToCartItem(item, item.count) })
    order.setPayload(payloadMap)
    return order
}

// Amounts are kept in kopecks; whole rubles are reported
private fun Int.toPrice(): ECommercePrice {
    // Dividing by 100L is done in Long and truncates toward zero, so 199 becomes 1 and -150
    // becomes -1.
    return ECommercePrice(ECommerceAmount((this / 100L).toBigDecimal(), "RUB"))
}

/**
 * The numeric id is turned into a string for the product id, and the categories path holds the
 * single value of getUnit().
 */
private fun CartItem.basketItemToProduct() =
    ECommerceProduct(id.toString()).apply {
        setName(this@basketItemToProduct.name)
        setOriginalPrice(basePrice.toPrice())
        setActualPrice(price.toPrice())
        setCategoriesPath(listOf(getUnit()))
    }

/**
 * The category path holds exactly one entry, the item's category, and the product id is used as
 * given.
 */
private fun AnalyticItem.analyticItemToProduct() =
    ECommerceProduct(id).apply {
        setName(this@analyticItemToProduct.name)
        setOriginalPrice(basePrice.toPrice())
        setActualPrice(price.toPrice())
        setCategoriesPath(listOf(category))
    }
