package app.listing

/**
 * A row of the toppings list; type picks its view holder in ItemAdapter.
 */
abstract class ListItem(val type: Int)
