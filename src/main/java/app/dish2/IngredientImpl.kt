/*
 * Ingredient a customer can remove from a dish, holding id and name.
 */
package app.dish2

import app.menu.Ingredient

data class IngredientImpl(
    override val id: Int,
    override val name: String
) : Ingredient
