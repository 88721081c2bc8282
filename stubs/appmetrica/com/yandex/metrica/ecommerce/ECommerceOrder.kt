// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceOrder (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

class ECommerceOrder(private val identifier: String, private val cartItems: List<ECommerceCartItem>) {
    private var payload: Map<String, String>? = null

    fun getIdentifier() = identifier
    fun getCartItems() = cartItems
    fun getPayload() = payload

    fun setPayload(payload: Map<String, String>?): ECommerceOrder = apply { this.payload = payload }

    override fun toString() = "ECommerceOrder($identifier, $cartItems, $payload)"
}
