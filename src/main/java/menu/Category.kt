/*
 * Holds one menu category with its child references and dishes.
 */
package menu

data class Category(
    val id: Int,
    val name: String,
    val children: List<Child>,
    val dishes: List<CategoryDish>,
    val url: String
)
