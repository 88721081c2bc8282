/*
 * Display value for one order line, with the count kept as text.
 */
package app.di.order

data class OrderItemModel(
    val name: String,
    val count: String
)
