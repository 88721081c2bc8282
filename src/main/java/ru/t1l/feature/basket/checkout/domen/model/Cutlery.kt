/*
 * Immutable cutlery line: a CutleryType with count, maxCount, an optional Dish2 and a readonly
 * flag.
 */
package ru.t1l.feature.basket.checkout.domen.model

import app.dish4.Dish as Dish2

data class Cutlery(
    val type: CutleryType,
    val count: Int,
    val maxCount: Int,
    val dish: Dish2?,
    val readonly: Boolean
)
