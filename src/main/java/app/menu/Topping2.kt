package app.menu

/**
 * A topping: price is added to the dish price, factor counts toward the dish's topping limit.
 */
interface Topping2 {
    val id: Int
    val name: String
    val price: Int
    val factor: Int
}
