package app.graphql

import model2.Topping2

/**
 * A line of an order (model2.Order): the dish with its count, price, toppings and removed
 * ingredients.
 */
data class Item(
    val id: Int,
    val name: String,
    val count: Int,
    val price: Int,
    val toppings: List<Topping2>,
    val excludes: List<Exclude>
)
