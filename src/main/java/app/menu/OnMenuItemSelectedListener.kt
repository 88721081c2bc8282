package app.menu

import android.view.MenuItem

/**
 * Handles a tap on an options menu item; true when it was handled.
 */
interface OnMenuItemSelectedListener {
    fun onMenuItemSelected(menuItem: MenuItem): Boolean
}
