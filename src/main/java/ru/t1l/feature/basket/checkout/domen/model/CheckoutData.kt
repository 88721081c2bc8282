/*
 * Bundles the user's email, restaurants, basket settings and user addresses for checkout.
 */
package ru.t1l.feature.basket.checkout.domen.model

import app.restaurant.model.Restaurant

data class CheckoutData(
    val email: String,
    val restaurants: List<Restaurant>,
    val settings: BasketSettings,
    val userAddresses: List<Address.UserAddress>
)
