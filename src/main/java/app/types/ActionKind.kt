/*
 * Maps the raw strings "link" and "action" to enum constants, with UNKNOWN__ catching any other
 * value.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class ActionKind(override val rawValue: String) : EnumValue {
    LINK("link"),
    ACTION("action"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match, so "Link" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ActionKind = when (rawValue) {
            "link" -> LINK
            "action" -> ACTION
            else -> UNKNOWN__
        }
    }
}
