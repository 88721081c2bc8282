package pricing

import java.util.Locale

/**
 * Amounts as the Google Pay request takes them: whole units with two decimals, e.g. 123450 kopecks
 * give "1234.50".
 */
object PriceFormatter {
    fun format(amountInKopecks: Long): String =
        String.format(Locale.ROOT, "%d.%02d", amountInKopecks / 100, amountInKopecks % 100)
}
