/*
 * Wraps a read-only list of cards whose fields remain mutable.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class UserDataCards(
    val userCards: List<UserCards>
)
