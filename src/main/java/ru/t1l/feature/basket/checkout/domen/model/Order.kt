/*
 * One line of an order: item id, count, excluded ids and chosen toppings.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Order(
    val id: Int,
    val count: Int,
    val excludes: List<Int>,
    val toppings: List<Topping>,
)
