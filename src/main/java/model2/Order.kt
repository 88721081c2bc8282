package model2

import app.graphql.Item
import java.util.Date

/**
 * One order of the user as its detail screen shows it (app.order.OrderRemoteSource).
 */
data class Order(
    val totalSum: Int,
    val discount: Float,
    val items: List<Item>,
    val date: Date,
    val status: String
)
