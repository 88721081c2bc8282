/*
 * Display value for an order with text fields and its lines.
 */
package app.di.order

data class OrderModel(
    val id: String,
    val date: String,
    val status: String,
    val totalSum: String,
    val items: List<OrderItemModel>
)
