/*
 * Immutable value holding a client's name, callMe flag and fbToken.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class Client(
    val name: String,
    val callMe: Boolean,
    val fbToken: String
)
