/*
 * Holds one order's id, hash, date, status and total as read-only values.
 */
package app.order2

data class OrderItem(
    val id: Long,
    val hash: String,
    val date: Long,
    val status: String,
    val total: Long
)
