package app.types

import n0.f_2

enum class VenueFilter(override val rawValue: String) : f_2 {
    ALL("all"),
    RESTAURANT("restaurant"),
    DELIVERY("delivery"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match; any unlisted string yields UNKNOWN__ rather than throwing.
         */
        fun fromRawValue(rawValue: String): VenueFilter = when (rawValue) {
            "all" -> ALL
            "restaurant" -> RESTAURANT
            "delivery" -> DELIVERY
            else -> UNKNOWN__
        }
    }
}
