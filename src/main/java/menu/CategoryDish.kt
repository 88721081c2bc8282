/*
 * Describes one dish in a category; its price and weight satisfy the Sortable contract that
 * SortOrder compares on.
 */
package menu

data class CategoryDish(
    val id: Int,
    val name: String,
    val groupName: String?,
    val description: String,
    val image: String,
    val categories: List<Int>,
    override val price: Int,
    val basePrice: Int,
    override val weight: Int,
    val volume: Int,
    val category: String,
    val path: List<String>,
    val tags: List<String>,
    val url: String,
    val isStop: Boolean,
) : SortOrder.Sortable
