// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceScreen (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

class ECommerceScreen {
    private var name: String? = null
    private var payload: Map<String, String>? = null

    fun getName() = name
    fun getPayload() = payload

    fun setName(name: String?): ECommerceScreen = apply { this.name = name }

    fun setPayload(payload: Map<String, String>?): ECommerceScreen = apply { this.payload = payload }

    override fun toString() = "ECommerceScreen($name, $payload)"
}
