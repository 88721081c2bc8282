/*
 * Pairs a kit id, held as a string, with its ordered count.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketKit(
        val id: String,
        val count: Int
)
