package app.navigation

import android.content.Context
import app.basket.BasketActivity2

/**
 * Where the search screen goes (impl app.navigation3.AppNavigator); its basket button opens the
 * basket.
 */
interface Navigator : BasketActivity2.BasketHost {
    fun openDish(context: Context, url: String)

    fun openBasket(context: Context)

    override fun onBasketOpen(context: Context) = openBasket(context)
}
