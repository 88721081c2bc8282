package app.listing

/**
 * Told the id of the topping row that was tapped.
 */
interface ItemClickListener {
    fun onItemClick(id: Int)
}
