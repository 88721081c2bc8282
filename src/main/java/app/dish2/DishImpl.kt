/*
 * Immutable dish value implementing Dish3 that holds the mapped menu data for one dish. Its one
 * behaviour merges the toppings of every topping group with the optional pastry topping into a
 * single list.
 */
package app.dish2

import app.menu.Dish3
import app.menu.Group2
import app.menu.Ingredient
import app.menu.Topping2
import app.menu.ToppingGroup

data class DishImpl(
    override val id: Int,
    override val name: String,
    override val description: String,
    override val image: String,
    override val imagePreview: String,
    override val ingredients: List<Ingredient>,
    override val toppingGroups: List<ToppingGroup>,
    override val pastry: Topping2?,
    override val price: Int,
    override val basePrice: Int,
    override val maxToppingFactor: Int,
    override val servs: String,
    override val weight: Int,
    override val volume: Int,
    override val group: Group2?,
    override val categoryUrl: String,
    override val path: List<String>,
    override val tags: List<String>,
    override val url: String
) : Dish3 {
    /**
     * Flattens the groups in their own order and appends the pastry last. The mutable copy is
     * built fresh on each call, so a caller changing it leaves toppingGroups untouched.
     */
    override fun allToppings(): List<Topping2> =
        toppingGroups.flatMap { it.toppings }.toMutableList().also {
            if (pastry != null)
                it.add(pastry)
        }
}
