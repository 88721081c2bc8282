package app.analytics2

interface AnalyticsLogger {
    fun init()
    fun logEvent(id: String?, params: String?)
    fun logSearch(query: String?)
    fun logScreen(screen: String?)
    fun logItemsAdded(product: LogItem?, list: List<Item?>?, value: Int, currency: Int)
    fun logItemsRemoved(product: LogItem?, list: List<Item?>?, value: Int, currency: Int)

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

    /**
     * Pairs a product id with a quantity; lists of these are passed to logItemsAdded and
     * logItemsRemoved.
     */
    data class Item(
        val product_id: String,
        val quantity: Int,
    )
}
