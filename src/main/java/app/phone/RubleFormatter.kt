/*
 * Formats kopeck amounts as rubles followed by the ruble sign, either cut to whole rubles or with
 * up to two decimals.
 */
package app.phone

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object RubleFormatter {

    private val decimalFormat = DecimalFormat(
        "#.##",
        DecimalFormatSymbols().apply { decimalSeparator = '.' }
    )

    private val rubleSign = "\u20BD"

    // Amounts are given in kopecks.
    @JvmStatic
    fun formatWhole(value: Int): String {
        // Integer division drops the kopecks: 12399 gives 123.
        return String.format(Locale.getDefault(), "%d $rubleSign", value / 100)
    }

    @JvmStatic
    fun formatDecimal(value: Int): String {
        // The #.## pattern drops trailing zeros: 12345 gives 123.45, 12350 gives 123.5 and 12300
        // gives 123.
        return "${decimalFormat.format(value.toFloat() / 100)} $rubleSign"
    }
}
