package app.orderhistory

import app.order2.OrderItem

/**
 * The user's orders in the current region, newest data from the server (app.orders.ApolloOrderHistory).
 */
interface OrderHistoryRepository {
    suspend fun fetchOrderHistory(): List<OrderItem>
}
