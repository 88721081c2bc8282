/*
 * Mutable card record whose id may be null while pan cannot.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class UserCards(
    var cardId: String?,
    var pan: String
)
