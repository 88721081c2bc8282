/*
 * Plain data holders nested in one interface: a Request pairs a token with PaymentData, which
 * wraps method data, card Info and tokenization details, and Response carries the reply.
 */
package ru.t1l.feature.basket.checkout.domen.model

interface GoogleModel {

    data class PaymentMethodData(
        val type: String,
        val description: String,
        val info: Info,
        val tokenizationData: TokenizationData,
    )

    data class Info(
        val cardNetwork: String,
        val cardDetails: String,
    )

    data class TokenizationData(
        val type: String,
        val token: String,
    )

    data class PaymentData(
        val apiVersion: Int,
        val apiVersionMinor: Int,
        val paymentMethodData: PaymentMethodData,
    )

    /**
     * href and acsData are nullable, so callers must handle a reply carrying neither.
     */
    data class Response(
        val status: String,
        val href: String?,
        val acsData: String?,
    )

    data class Request(
        val token: String,
        val paymentData: PaymentData,
    )

}
