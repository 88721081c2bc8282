package app.repeatorder

/**
 * The lines of a past order, as RepeatOrderQuery returns them.
 */
data class OrderList(
    val items: List<RepeatOrderItem>
)
