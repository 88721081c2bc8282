/*
 * Groups three bonus counts as plain integers: total, available and applied.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Bonuses(val total: Int, val available: Int, val applied: Int)
