package app.menu

/**
 * An ingredient the customer may remove from a dish.
 */
interface Ingredient {
    val id: Int
    val name: String
}
