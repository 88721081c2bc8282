/*
 * Immutable holder for a single sushiSet count.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class CutleryData(
    val sushiSet: Int,
)
