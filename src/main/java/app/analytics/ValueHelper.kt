/*
 * Integer helpers for discount amounts, discount percentages and numeric string checks.
 */
package app.analytics

internal object ValueHelper {

    fun statusText(success: Boolean) = when (success) {
        true -> "success"
        else -> "error"
    }

    fun percent(price: Int, basePrice: Int): Int {
        val difference = difference(price, basePrice)
        // 750 against 1000 gives a difference of 250 and a percent of 25, truncated. A positive
        // difference implies basePrice > 0, so this never divides by zero.
        return if (difference > 0) ((difference * 100) / basePrice) else 0
    }

    fun difference(price: Int, basePrice: Int): Int {
        // Returns 0 when there is no discount or when basePrice is not positive.
        return if (basePrice > 0 && price < basePrice) (basePrice - price) else 0
    }

    /**
     * An empty string, or one outside the Long range, fails to parse and returns false.
     */
    inline fun String.isNumeric() = try {
        this.toLong()
        true
    } catch (e: Exception) {
        false
    }
}
