/*
 * Holds a restaurant's numeric id, name and time text.
 */
package restaurant

data class RestaurantItem(
        val id: Int,
        val name: String,
        val time: String
)
