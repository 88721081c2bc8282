/*
 * Groups order lines, optional cutlery, a promo string, an optional delivery check and optional
 * kit counts.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class BasketData(
    val items : List<Order>,
    val cutlery : CutleryData?,
    val promo : String,
    val delivery : CheckDelivery? = null,
    val kits: List<Kit>? = null
){
    data class Kit(
            val id: Int,
            val count: Int
    )
}
