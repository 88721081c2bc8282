// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceAmount (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

import java.math.BigDecimal

class ECommerceAmount(private val amount: BigDecimal, private val unit: String) {
    fun getAmount() = amount
    fun getUnit() = unit

    override fun toString() = "$amount $unit"
}
