/*
 * Immutable delivery check result: an optional time, an isStop value, minPrice and a list of
 * Interval.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class DeliveryResult (
    val time: Int?,
    val isStop: Int,
    val minPrice : Int,
    val intervals: List<Interval>
)
