/*
 * Immutable basket entry holding a dish id, a count and an integer is_stop value.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Dish(
    val id: String,
    val count: Int,
    val is_stop: Int
)
