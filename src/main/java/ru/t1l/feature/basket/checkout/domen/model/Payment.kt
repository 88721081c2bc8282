/*
 * Payment details for an order; saveCard is true unless passed explicitly.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Payment(
    val type: String,
    val total: Int,
    val change: Int,
    val apiVersion: Int,
    val cardId: String,
    val saveCard: Boolean = true,
)
