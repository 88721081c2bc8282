package app.types

import n0.f_2

enum class TargetType(override val rawValue: String) : f_2 {
    PAGE("page"),
    CATEGORY("category"),
    ACTION("action"),
    RESTAURANT("restaurant"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * The companion is empty, so this type has no fromRawValue lookup.
     */
    companion object
}
