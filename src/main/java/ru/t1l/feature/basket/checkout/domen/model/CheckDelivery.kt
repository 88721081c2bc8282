/*
 * Groups the fields for a delivery check, including optional coordinates.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class CheckDelivery(
    val type: String,
    val time: Int,
    val clientAddressId: String?,
    val restaurantId: Int,
    val address: String,
    val lat: Double?,
    val lng: Double?
)
