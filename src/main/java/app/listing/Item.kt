/*
 * A selectable row with type 2. The mutable count drives its check icon and its multiplier label.
 */
package app.listing

data class Item(val id: Int, val name: String, var count: Int, val canAdd: Boolean) :
    ListItem(2)
