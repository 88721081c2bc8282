package app.menu

/**
 * A named group of toppings, in their listed order.
 */
interface ToppingGroup {
    val name: String
    val toppings: List<Topping2>
}
