/*
 * Holds three venue filters keyed by raw string and parses such strings back, falling back to
 * UNKNOWN__ for unlisted values.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class VenueFilter(override val rawValue: String) : EnumValue {
    ALL("all"),
    RESTAURANT("restaurant"),
    DELIVERY("delivery"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact match only, so "All" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): VenueFilter = when (rawValue) {
            "all" -> ALL
            "restaurant" -> RESTAURANT
            "delivery" -> DELIVERY
            else -> UNKNOWN__
        }
    }
}
