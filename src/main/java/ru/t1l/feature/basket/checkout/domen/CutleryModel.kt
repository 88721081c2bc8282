/*
 * Pairs a Cutlery entry with its mutable count, which OrderData keeps across basket updates while
 * the entry stays the same.
 */
package ru.t1l.feature.basket.checkout.domen

import ru.t1l.feature.basket.checkout.domen.model.Cutlery

data class CutleryModel(
    val cutlery: Cutlery,
    var count: Int,
)
