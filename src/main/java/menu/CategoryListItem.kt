/*
 * Summarizes a category with image and children; its url may be null.
 */
package menu

data class CategoryListItem(
    val id: Int, val name: String, val image: String, val url: String?, val children: List<Child>
)
