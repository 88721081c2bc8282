package app.menu

import android.app.Activity
import android.view.Menu

/**
 * Shows the basket count as a badge on the options menu's basket item.
 */
interface MenuBadgeBinder {
    /** Finds the basket item in [menu] and shows the current count on it. */
    fun bind(menu: Menu, activity: Activity)

    /** Shows the current count again on the item last bound. */
    fun invalidate()
}
