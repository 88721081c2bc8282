package app.types

import n0.f_2

enum class Severity(override val rawValue: String) : f_2 {
    NORMAL("normal"),
    WARNING("warning"),
    ALERT("alert"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Any unrecognised severity string becomes UNKNOWN__, so callers must handle that case
         * too.
         */
        fun fromRawValue(rawValue: String): Severity = when (rawValue) {
            "normal" -> NORMAL
            "warning" -> WARNING
            "alert" -> ALERT
            else -> UNKNOWN__
        }
    }
}
