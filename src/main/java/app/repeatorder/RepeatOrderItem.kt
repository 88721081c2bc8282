/*
 * One order line, holding a dish count and a dish that may be null.
 */
package app.repeatorder

data class RepeatOrderItem(
    val id: Int,
    val dish: RepeatDish?,
    val count: Int
)
