package app.model2

import menu.Category

/**
 * One block of a page: text, an image, or a category with its dishes.
 */
data class PageBlock(
    val type: ItemType,
    val text: String,
    val image: String,
    val category: Category?,
    val name: String
)
