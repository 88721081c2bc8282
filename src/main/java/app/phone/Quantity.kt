/*
 * Builds display text for a product amount from a weight or a volume, choosing the unit suffix and
 * scaling large values.
 */
package app.phone

import ru.t1l.core.SizeType
import java.util.Locale

class Quantity private constructor(val value: String, val unit: String) {
    /**
     * A blank value, as from empty(), prints nothing instead of a lone unit.
     */
    override fun toString() = if (value.isNotBlank()) "$value $unit" else ""

    companion object {
        // Volume takes precedence over weight.
        @JvmStatic
        fun of(weight: Int, volume: Int): Quantity {
            return when {
                volume > 0 -> formatQuantity(volume, SizeType.VOLUME)
                // If both are zero or negative, the result is empty.
                weight > 0 -> formatQuantity(weight, SizeType.WEIGHT)
                else -> empty()
            }
        }

        private fun empty() = Quantity("", "")

        private fun formatQuantity(quantity: Int, type: SizeType): Quantity {
            val value = when {
                // Volume is always divided by 1000, and weight only from 1000 up; %s prints the
                // float through toString, so 500 becomes 0.5 and 1000 becomes 1.0.
                type == SizeType.VOLUME || quantity >= 1000 -> String.format(Locale.getDefault(), "%s", quantity / 1000f)
                else -> String.format(Locale.getDefault(), "%d", quantity)
            }
            val postfix = when {
                type == SizeType.VOLUME -> "л"
                // For weight, 1500 gives 1.5 with the kilogram suffix and 250 gives 250 with the
                // gram suffix.
                quantity >= 1000 -> "кг"
                else -> "г"
            }
            return Quantity(value, postfix)
        }
    }
}
