/*
 * Maps seven payment method raw strings to enum constants and back through rawValue, with
 * UNKNOWN__ for any unlisted string.
 */
package app.types

import com.apollographql.apollo.api.EnumValue

enum class PaymentMethod(override val rawValue: String) : EnumValue {
    CASH("cash"),
    CARD("card"),
    ONLINE("online"),
    READY2PAY("ready2pay"),
    NALUNCH("nalunch"),
    SBERPAY("sberpay"),
    SBP("sbp"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact match only, so "ready2pay" gives READY2PAY while "Ready2Pay" or an empty string
         * gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PaymentMethod = when (rawValue) {
            "cash" -> CASH
            "card" -> CARD
            "online" -> ONLINE
            "ready2pay" -> READY2PAY
            "nalunch" -> NALUNCH
            "sberpay" -> SBERPAY
            "sbp" -> SBP
            else -> UNKNOWN__
        }
    }
}
