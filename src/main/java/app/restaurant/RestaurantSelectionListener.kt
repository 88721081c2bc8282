package app.restaurant

/**
 * Told which restaurant the user picked in a RestaurantAdapter list.
 */
interface RestaurantSelectionListener {
    fun onRestaurantSelected(id: Int)
}
