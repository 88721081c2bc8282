/*
 * Lists eight order statuses with their raw string values and parses such strings back to
 * constants, with UNKNOWN__ absorbing anything unrecognized.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class OrderStatus2(override val rawValue: String) : EnumValue {
    WAIT("wait"),
    FAILED("failed"),
    PROCESSING("processing"),
    ACCEPTED("accepted"),
    KITCHEN("kitchen"),
    DELIVERY("delivery"),
    COMPLETE("complete"),
    CANCELED("canceled"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only exact lowercase matches resolve, so a value such as "cancelled" or "Complete"
         * returns UNKNOWN__ and that constant can appear for any unlisted status.
         */
        fun fromRawValue(rawValue: String): OrderStatus2 = when (rawValue) {
            "wait" -> WAIT
            "failed" -> FAILED
            "processing" -> PROCESSING
            "accepted" -> ACCEPTED
            "kitchen" -> KITCHEN
            "delivery" -> DELIVERY
            "complete" -> COMPLETE
            "canceled" -> CANCELED
            else -> UNKNOWN__
        }
    }
}
