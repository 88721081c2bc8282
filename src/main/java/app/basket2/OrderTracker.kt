/*
 * Each method changes the cart model first and then reports through onItemChanged. submitOrder
 * uses deleteItem and cancelOrder uses removeItem. Both read the item's fields after the cart
 * call, so the report reflects the item's state at that point.
 */
package app.basket2

class OrderTracker(
    private val basket: CartModel,
    private val itemAnalytics: ItemCallback
) {
    fun submitOrder(order: CartItem) {
        basket.deleteItem(order)

        itemAnalytics.onItemChanged(
            order.id,
            order.name,
            order.category,
            order.subtotal,
            order.count,
            order.price,
            order.basePrice,
            order.tags,
            order.path,
            order.url
        )
    }

    fun cancelOrder(order: CartItem) {
        basket.removeItem(order)

        itemAnalytics.onItemChanged(
            order.id,
            order.name,
            order.category,
            order.subtotal,
            order.count,
            order.price,
            order.basePrice,
            order.tags,
            order.path,
            order.url
        )
    }
}
