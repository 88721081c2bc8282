/*
 * Adds the item to the cart model and then reports it to the analytics callback, passing the
 * item's fields as read after the addition.
 */
package app.basket2

class BasketAddTracker(
    private val basket: CartModel,
    private val itemAnalytics: ItemCallback
) {
    fun add(item: CartItem, count: Int = 1) {
        basket.addItems(item, count)

        itemAnalytics.onItemAdded(
            item.id,
            item.name,
            item.category,
            item.subtotal,
            item.count,
            item.price,
            item.basePrice,
            item.tags,
            item.path,
            item.url
        )
    }
}
