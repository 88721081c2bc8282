/*
 * Converts between the raw strings "takeaway" and "restaurant" and enum constants, and turns any
 * other string into UNKNOWN__.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class FulfillmentType(override val rawValue: String) : EnumValue {
    TAKEAWAY("takeaway"),
    RESTAURANT("restaurant"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Case-sensitive, so "Takeaway" yields UNKNOWN__ rather than TAKEAWAY.
         */
        fun fromRawValue(rawValue: String): FulfillmentType = when (rawValue) {
            "takeaway" -> TAKEAWAY
            "restaurant" -> RESTAURANT
            else -> UNKNOWN__
        }
    }
}
