package app.dishfactory

import app.menu.Dish2
import app.menu.DishComposition

/**
 * Makes an empty composition of a dish (no topping added, no ingredient removed), e.g.
 * `DishCompositionFactory { ToppingSelection(it) }`.
 */
fun interface DishCompositionFactory {
    fun create(dish: Dish2): DishComposition
}
