/*
 * Supplies empty bodies for all four DrawerLayout.DrawerListener callbacks, so a subclass
 * overrides only the drawer events it handles.
 */
package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

abstract class DrawerAdapter(
): DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
