/*
 * Pairs an integer topping id with a count, compared by value.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Topping(
    val id: Int,
    val count: Int
)
