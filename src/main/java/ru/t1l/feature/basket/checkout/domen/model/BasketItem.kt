/*
 * Holds one basket line's price, toppings price, count and stop flag.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketItem(
        val price: Int,
        val toppingsPrice: Int,
        val count: Int,
        val isStop: Boolean
)
