/*
 * Holds the basket's timing, minimum-price and phone-option values as one immutable record, with a
 * factory that returns an all-zero value.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketSettings(
    val deliveryTime: Int,
    val cookingTime: Int,
    val minPrice: Int,
    val minPriceWithLunch: Int,
    val orderContactPhoneEnable: Boolean = false,
    val orderPhoneEnable: Boolean = false
) {

    companion object {
        /**
         * Builds a new instance on every call, with all four numbers at zero and both phone flags
         * false.
         */
        fun getEmpty(): BasketSettings {
            return BasketSettings(
                deliveryTime = 0,
                cookingTime = 0,
                minPrice = 0,
                minPriceWithLunch = 0,
                orderContactPhoneEnable = false,
                orderPhoneEnable = false
            )
        }
    }
}
