/*
 * One entry with an id, text fields, coordinates and a restaurant flag.
 */
package app.restaurant.model

data class Restaurant(
    val id: Int,
    val name: String,
    val type: String,
    val work: String,
    val latitude: Double,
    val longitude: Double,
    val isRestaurant: Boolean
)
