/*
 * Holds a basket's total and base total, the payment types on offer, discounts, optional bonuses
 * and a launch-present flag.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketPayment(
        val total: Int,
        val totalBase: Int,
        val available: List<PaymentType>,
        val launchPresent: Boolean,
        val discounts: List<Discount>,
        val bonuses: Bonuses?
) {
        companion object {
                /**
                 * Gives one shared zero-total value with no payment types, no discounts and null
                 * bonuses.
                 */
                val empty = BasketPayment(
                        total = 0,
                        totalBase = 0,
                        available = emptyList(),
                        launchPresent = false,
                        discounts = emptyList(),
                        bonuses = null
                )
        }
}
