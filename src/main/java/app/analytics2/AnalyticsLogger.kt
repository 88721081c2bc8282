/*
 * Declares an analytics contract for named events, searches, screens and cart changes, each tagged
 * with a phone string. Cart calls carry the changed LogItem, the full CartItem list and the cart's
 * total quantity and price.
 */
package app.analytics2

interface AnalyticsLogger {
    fun init()
    fun logEvent(name: String, phone: String)
    fun logSearch(phone: String)
    fun logScreen(phone: String)
    fun logItemsAdded(item: LogItem, items: List<CartItem>, totalQuantity: Int, totalPrice: Int)
    fun logItemsRemoved(item: LogItem, items: List<CartItem>, totalQuantity: Int, totalPrice: Int)

    data class LogItem(
        val id: String,
        val name: String,
        val tags: List<String?>,
        val path: List<String?>,
        val price: Int,
        val basePrice: Int,
        val discountPercentage: Int,
        val discountValue: Int,
        val url: String,
    )

    data class CartItem(
        val productId: String,
        val quantity: Int,
    )
}
