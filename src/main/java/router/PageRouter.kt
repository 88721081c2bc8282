package router

import android.content.Context
import navigation.PageNavigator
import ru.t1l.feature.dish.ui.DishActivityKt

/**
 * Opens the dish screen on the tapped dish, with the other dishes of its category to swipe to.
 */
class PageRouter : PageNavigator {
    override fun openDish(context: Context, id: Int, categoryIds: List<Int>, catId: Int) {
        DishActivityKt.start(context, id, "", categoryIds.toIntArray(), catId)
    }
}
