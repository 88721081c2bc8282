package navigation

import android.content.Context

/**
 * Opens a dish of a page (impl router.PageRouter).
 */
interface PageNavigator {
    /** categoryIds are the dishes of the category to swipe through; catId is their category. */
    fun openDish(context: Context, id: Int, categoryIds: List<Int>, catId: Int)
}
