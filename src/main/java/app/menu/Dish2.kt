package app.menu

/**
 * A dish whose composition can be changed: ingredients that may be removed and toppings that may
 * be added while their summed factor stays within [maxToppingFactor].
 */
interface Dish2 {
    val ingredientList: List<Ingredient>
    val toppings: List<Topping2>
    val maxToppingFactor: Int
}
