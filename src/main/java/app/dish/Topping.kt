/*
 * A topping with its count and whether it may be removed.
 */
package app.dish

data class Topping(
    val id: Int,
    val name: String,
    val count: Int,
    val canRemove: Boolean
)
