/*
 * Immutable data holder for a category's name, child, url and integer id, with value equality.
 */
package app.model3

data class CategoryModel(
    val name: String,
    val child: String,
    val url: String,
    val id: Int,
)
