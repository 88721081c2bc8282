package ru.t1l.feature.basket.checkout.domen.model

/**
 * A period in which a deferred order may be delivered, start and end in milliseconds.
 */
data class Interval(
    val start: Long,
    val end: Long
)
