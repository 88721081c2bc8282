/*
 * Wires the basket menu item to an activity and keeps its badge count text current. bind finds the
 * item, keeps it through a weak reference, sends taps on its custom action view to the activity's
 * options handler, then refreshes the badge. invalidate can be called later to re-read the count
 * from the CountProvider, but does nothing until bind has stored an item.
 */
package app.menu2

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.menu.CountProvider
import app.menu.DrawableIds
import app.menu.MenuBadgeBinder
import app.menu.MenuIds
import java.lang.ref.WeakReference

class CartBadgeBinder(
    private val countProvider: CountProvider,
    private val dishBadgeEnabled: Boolean
) : MenuBadgeBinder {
    /**
     * Weak so a destroyed activity's menu item is not kept alive; invalidate then does nothing.
     */
    private var menuItemRef = WeakReference<MenuItem?>(null)

    private fun performMenuItemClick(activity: Activity, menuItem: MenuItem, view: View) {
        activity.onOptionsItemSelected(menuItem)
    }

    override fun bind(menu: Menu, activity: Activity) {
        val menuItem = menu.findItem(MenuIds.BASKET)
        // Replaced even when the item is null, so a menu without a basket clears any earlier item.
        menuItemRef = WeakReference(menuItem)
        if (menuItem != null) {
            // A custom action view takes the taps itself, so the click is forwarded as an
            // options-item selection by hand.
            menuItem.actionView?.findViewById<View>(MenuIds.BASKET_CLICK)?.let {
                it.setOnClickListener {
                    performMenuItemClick(activity, menuItem, it)
                }
            }

            if (activity.javaClass.simpleName == "DishActivityKt") {
                if (dishBadgeEnabled && "google".contains("wasabi")) {
                    menuItem.actionView?.findViewById<ImageView>(MenuIds.BADGE_ICON)?.setImageResource(
                        DrawableIds.BADGE
                    )
                }
            }
        }

        invalidate()
    }

    override fun invalidate() {
        // Silently skips if the item was collected, has no action view or lacks the badge text
        // view.
        menuItemRef.get()
            ?.actionView
            ?.findViewById<TextView>(MenuIds.BADGE_TEXT)
            ?.apply { text = countProvider.getCount() }
    }
}
