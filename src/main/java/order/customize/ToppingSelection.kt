/*
 * Tracks a dish customization: toppings added, possibly several times, and ingredients removed.
 * addTopping checks the summed factors against the dish's maxToppingFactor before appending.
 * removeTopping drops every copy of an id, and countTopping reports how many copies are present.
 * Every returned list is a copy, and getAddedToppings also removes duplicates.
 */
package order.customize

import app.menu.Dish2
import app.menu.DishComposition
import app.menu.Ingredient
import app.menu.Topping2

class ToppingSelection(
    private val composableDish: Dish2,
    addedToppings: List<Topping2>,
    removedIngredient: List<Ingredient>
) : DishComposition {
    /**
     * Both lists are copied, so later edits don't change the lists that were passed in.
     */
    private val removedIngredients = removedIngredient.toMutableList()
    private val addedToppings = addedToppings.toMutableList()

    constructor(composableDish: Dish2) : this(composableDish, emptyList(), emptyList())

    private fun ensureToppingAvailable(id: Int) {
        check(isToppingAvailable(id)) {
            "can add topping with id: $id"
        }
    }

    private fun getTotalToppingsPrice(): Double {
        // Each added copy counts, so a topping added twice adds its factor twice.
        return addedToppings.sumOf { it.factor.toDouble() }
    }

    override fun getAddedToppings(): List<Topping2> {
        return addedToppings.distinct()
    }

    override fun removeIngredient(id: Int) {
        // first throws NoSuchElementException when the dish has no ingredient with that id.
        // Removing the same id twice stores it twice.
        removedIngredients += composableDish.ingredientList.first { it.id == id }
    }

    override fun addTopping(id: Int) {
        ensureToppingAvailable(id)
        // ensureToppingAvailable throws IllegalStateException for an id that isn't on the dish, so
        // the non-null assertion only runs for ids that were found.
        addedToppings += composableDish.toppings.find { it.id == id }!!
    }

    override fun countTopping(id: Int): Int {
        return addedToppings.count { it.id == id }
    }

    override fun removeTopping(id: Int) {
        addedToppings.removeAll { it.id == id }
    }

    override fun isToppingAvailable(id: Int): Boolean {
        val toppingPrice = composableDish.toppings.find { it.id == id }?.factor ?: return false
        // A topping fits only if the added toppings' factors plus its own stay within
        // maxToppingFactor: with 30 and 40 added and a limit of 100, a 30 topping is allowed
        // (100 <= 100) but a 31 one is not.
        return getTotalToppingsPrice() + toppingPrice <= composableDish.maxToppingFactor
    }

    override fun getRemovedIngredients(): List<Ingredient> {
        return removedIngredients.toList()
    }

    override fun isIngredientRemoved(id: Int): Boolean {
        return removedIngredients.any { it.id == id }
    }

    override fun getToppingsCopy(): List<Topping2> {
        return addedToppings.toList()
    }

    override fun getTotalCalories(): Int {
        return addedToppings.sumOf { it.price }
    }

    override fun restoreIngredient(id: Int) {
        removedIngredients.removeAll { it.id == id }
    }
}
