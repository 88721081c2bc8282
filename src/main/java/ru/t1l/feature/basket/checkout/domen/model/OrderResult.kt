/*
 * Holds an order's id and hash, plus nullable uri, token, total and bankInvoiceId.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class OrderResult(
    val id: String,
    val hash: String,
    val uri: String?,
    val token: String?,
    val total: Long?,
    val isFirstOrder: Boolean,
    val bankInvoiceId: String?,
)
