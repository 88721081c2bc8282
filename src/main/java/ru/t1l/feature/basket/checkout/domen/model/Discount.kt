/*
 * Immutable discount whose type and value are both nullable strings.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Discount(
    val type: String?,
    val value: String?
)
