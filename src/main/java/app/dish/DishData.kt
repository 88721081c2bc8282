/*
 * Pairs a menu dish with a mutable count and its chosen composition.
 */
package app.dish

import app.menu.Dish3
import app.menu.DishComposition

data class DishData(
    val dish: Dish3,
    var count: Int,
    var composition: DishComposition
)
