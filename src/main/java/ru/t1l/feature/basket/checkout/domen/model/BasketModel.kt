/*
 * Bundles the client, order lines, cutlery, delivery, payment, kits and promo of one checkout.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketModel(
        val client: Client,
        val items: List<Order>,
        val cutlery: CutleryData?,
        val delivery: Delivery,
        val payment: Payment,
        val kits: List<BasketKit>?,
        val promo: String
)
