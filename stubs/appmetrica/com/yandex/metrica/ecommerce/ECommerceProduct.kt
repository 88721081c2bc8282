// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceProduct (mobmetricalib is not
// served here).
package com.yandex.metrica.ecommerce

class ECommerceProduct(private val sku: String) {
    private var name: String? = null
    private var originalPrice: ECommercePrice? = null
    private var actualPrice: ECommercePrice? = null
    private var categoriesPath: List<String>? = null

    fun getSku() = sku
    fun getName() = name
    fun getOriginalPrice() = originalPrice
    fun getActualPrice() = actualPrice
    fun getCategoriesPath() = categoriesPath

    fun setName(name: String?): ECommerceProduct = apply { this.name = name }

    fun setOriginalPrice(price: ECommercePrice?): ECommerceProduct = apply { originalPrice = price }

    fun setActualPrice(price: ECommercePrice?): ECommerceProduct = apply { actualPrice = price }

    fun setCategoriesPath(path: List<String>?): ECommerceProduct = apply { categoriesPath = path }

    override fun toString() = "ECommerceProduct($sku, $name, $actualPrice)"
}
