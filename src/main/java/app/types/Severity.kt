/*
 * Maps three severity levels to and from their lowercase raw strings, with UNKNOWN__ for
 * unrecognized input.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class Severity(override val rawValue: String) : EnumValue {
    NORMAL("normal"),
    WARNING("warning"),
    ALERT("alert"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * "Warning" with a capital letter returns UNKNOWN__, not WARNING.
         */
        fun fromRawValue(rawValue: String): Severity = when (rawValue) {
            "normal" -> NORMAL
            "warning" -> WARNING
            "alert" -> ALERT
            else -> UNKNOWN__
        }
    }
}
