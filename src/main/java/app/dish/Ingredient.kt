/*
 * A dish ingredient by id, flagged once it is removed.
 */
package app.dish

data class Ingredient(
    val id: Int,
    val name: String,
    val isRemoved: Boolean
)
