// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceCartItem (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

import java.math.BigDecimal

class ECommerceCartItem(
    private val product: ECommerceProduct,
    private val revenue: ECommercePrice,
    private val quantity: BigDecimal
) {
    fun getProduct() = product
    fun getRevenue() = revenue
    fun getQuantity() = quantity

    override fun toString() = "ECommerceCartItem($product x $quantity = $revenue)"
}
