/*
 * A dish from a repeated order that implements Dish2 and exposes only the toppings and ingredients
 * whose implementation resolved.
 */
package app.repeatorder

import app.menu.Dish2
import app.menu.Ingredient
import app.menu.Topping2

data class RepeatDish(
    val id: Int,
    val name: String,
    val price: Int,
    val repeatToppings: List<RepeatTopping>,
    val ingredients: List<RepeatIngredient>,
    override val maxToppingFactor: Int,
    val category: String,
    val basePrice: Int,
    val path: List<String>,
    val tags: List<String>,
    val url: String,
    val image: String,
    val weight: Int,
    val volume: Int
) : Dish2 {
    /**
     * Entries with a null toppingImpl are dropped, so this can be shorter than repeatToppings.
     */
    override val toppings: List<app.menu.Topping2>
        get() = repeatToppings.mapNotNull { it.toppingImpl }

    override val ingredientList: List<Ingredient>
        get() = ingredients.mapNotNull { it.ingredientImpl }
}
