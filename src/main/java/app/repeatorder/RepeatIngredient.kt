/*
 * Ingredient id with an optional resolved Ingredient; RepeatDish skips null ones.
 */
package app.repeatorder

import app.menu.Ingredient

data class RepeatIngredient(
    val id: Int,
    val ingredientImpl: Ingredient?
)
