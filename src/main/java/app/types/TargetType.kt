/*
 * Names four target kinds by raw string, plus UNKNOWN__, and its companion object declares no
 * members.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class TargetType(override val rawValue: String) : EnumValue {
    PAGE("page"),
    CATEGORY("category"),
    ACTION("action"),
    RESTAURANT("restaurant"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object
}
