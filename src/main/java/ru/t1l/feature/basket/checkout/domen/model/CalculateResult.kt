/*
 * Carries the outcome of a basket calculation: delivery price and details, dishes, cutlery,
 * payment, an optional promo and optional kits.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class CalculateResult(
    val deliveryPrice: Int,
    val dishes: List<Dish>,
    val delivery: DeliveryResult,
    val cutlery: List<Cutlery>,
    val payment: BasketPayment,
    val promo: Promo?,
    val kits: List<BasketKit>?
) {

    companion object {
        /**
         * One shared instance is created once, with zero prices, empty lists and null promo and
         * kits.
         */
        private val EMPTY = CalculateResult(
            deliveryPrice = 0,
            dishes = listOf(),
            delivery = DeliveryResult(0, 0, 0, listOf()),
            cutlery = listOf(),
            payment = BasketPayment.empty,
            promo = null,
            kits = null
        )

        /**
         * The getter hands back that same object on every read.
         */
        val empty: CalculateResult
            get() = EMPTY
    }

    data class Gift(
        val id: String,
        val name: String?,
        val title: String?,
        val image: String?,
        val image_x2: String?
    )

    /**
     * Whether the promo was applied, an optional error text and its list of gifts.
     */
    data class Promo(
        val applied: Boolean,
        val error: String?,
        val gifts: List<Gift>
    )
}
