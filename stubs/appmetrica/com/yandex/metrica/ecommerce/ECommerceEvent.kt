// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceEvent (mobmetricalib is not
// served here): the kind of event and what it is about.
package com.yandex.metrica.ecommerce

class ECommerceEvent private constructor(val type: String, val subject: Any, val referrer: ECommerceReferrer? = null) {

    override fun toString() = "ECommerceEvent($type, $subject)"

    companion object {
        @JvmStatic
        fun showScreenEvent(screen: ECommerceScreen) = ECommerceEvent("showScreen", screen)

        @JvmStatic
        fun showProductDetailsEvent(product: ECommerceProduct, referrer: ECommerceReferrer?) =
            ECommerceEvent("showProductDetails", product, referrer)

        @JvmStatic
        fun addCartItemEvent(cartItem: ECommerceCartItem) = ECommerceEvent("addCartItem", cartItem)

        @JvmStatic
        fun removeCartItemEvent(cartItem: ECommerceCartItem) = ECommerceEvent("removeCartItem", cartItem)

        @JvmStatic
        fun beginCheckoutEvent(order: ECommerceOrder) = ECommerceEvent("beginCheckout", order)

        @JvmStatic
        fun purchaseEvent(order: ECommerceOrder) = ECommerceEvent("purchase", order)
    }
}
