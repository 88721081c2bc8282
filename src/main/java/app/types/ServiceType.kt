/*
 * Converts the raw strings "common", "delivery" and "takeaway" to enum constants and maps any
 * other string to UNKNOWN__.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class ServiceType(override val rawValue: String) : EnumValue {
    COMMON("common"),
    DELIVERY("delivery"),
    TAKEAWAY("takeaway"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * An exact, case-sensitive match, so an empty string returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ServiceType = when (rawValue) {
            "common" -> COMMON
            "delivery" -> DELIVERY
            "takeaway" -> TAKEAWAY
            else -> UNKNOWN__
        }
    }
}
