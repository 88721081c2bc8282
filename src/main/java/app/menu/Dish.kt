package app.menu

/**
 * A dish as the content-view analytics report it.
 */
interface Dish {
    val id: Int
    val name: String
    val category: String
    val price: Int
    val basePrice: Int
}
