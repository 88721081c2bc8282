/*
 * Implements Navigator by starting the dish screen from an intent built with the given URL, and
 * the basket screen through its launcher.
 */
package app.navigation3

import android.content.Context
import app.navigation.Navigator
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.dish.ui.DishActivityKt

class AppNavigator : Navigator {
    override fun openDish(
        context: Context,
        url: String,
    ) {
        context.startActivity(DishActivityKt.createIntent(context, url))
    }

    override fun openBasket(context: Context) {
        BasketActivity.Launcher.start(context)
    }
}
