// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommercePrice (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

class ECommercePrice(private val fiat: ECommerceAmount) {
    fun getFiat() = fiat

    override fun toString() = fiat.toString()
}
