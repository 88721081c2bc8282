/*
 * Names the kinds of block by their raw string values and converts such strings back to constants,
 * falling back to UNKNOWN__ for values not listed.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class BlockType(override val rawValue: String) : EnumValue {
    IMAGE("image"),
    TEXT("text"),
    CATEGORY("category"),
    TABLE("table"),
    MAP("map"),
    ZENITNEWS("zenitNews"),
    ZENITVIDEOS("zenitVideos"),
    PROMOCODE("promoCode"),
    PROMOCONDITIONS("promoConditions"),
    LINK("link"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "zenitNews" gives ZENITNEWS while "zenitnews"
         * or an empty string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): BlockType = when (rawValue) {
            "image" -> IMAGE
            "text" -> TEXT
            "category" -> CATEGORY
            "table" -> TABLE
            "map" -> MAP
            "zenitNews" -> ZENITNEWS
            "zenitVideos" -> ZENITVIDEOS
            "promoCode" -> PROMOCODE
            "promoConditions" -> PROMOCONDITIONS
            "link" -> LINK
            else -> UNKNOWN__
        }
    }
}
