package app.graphql

/**
 * An ingredient removed from a dish of an order (Item).
 */
data class Exclude(val id: Int)
