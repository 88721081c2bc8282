/*
 * Names four product lines by raw string and parses such strings back to constants, returning
 * UNKNOWN__ for anything else.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class ProductLine(override val rawValue: String) : EnumValue {
    WASABI("wasabi"),
    SUSHISET("sushiSet"),
    CLIENTKIT("clientKit"),
    CHOPSTICKS("chopsticks"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching keeps case, so "sushiSet" resolves to SUSHISET but "sushiset" does not.
         */
        fun fromRawValue(rawValue: String): ProductLine = when (rawValue) {
            "wasabi" -> WASABI
            "sushiSet" -> SUSHISET
            "clientKit" -> CLIENTKIT
            "chopsticks" -> CHOPSTICKS
            else -> UNKNOWN__
        }
    }
}
