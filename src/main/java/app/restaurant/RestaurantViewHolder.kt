/*
 * Wraps a RestaurantView row and copies a RestaurantItem's name and time into it whenever the
 * adapter binds it.
 */
package app.restaurant

import androidx.recyclerview.widget.RecyclerView
import restaurant.RestaurantItem
import ru.t1l.lib.widget.restaurantview.RestaurantView

class RestaurantViewHolder(view: RestaurantView) : RecyclerView.ViewHolder(view) {
    private val restaurantView: RestaurantView = view

    fun bind(restaurantItem: RestaurantItem) {
        restaurantView.name = restaurantItem.name
        restaurantView.time = restaurantItem.time

    }
}
