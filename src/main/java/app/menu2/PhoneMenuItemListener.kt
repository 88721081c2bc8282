/*
 * Handles two menu items: the phone item opens the dialer with the given number, and the basket
 * item runs the supplied action. Returns true only when one of them was handled, so every other
 * item falls through to other handlers.
 */
package app.menu2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import app.menu.MenuIds
import app.menu.OnMenuItemSelectedListener

class PhoneMenuItemListener(
    private val appContext: Context,
    private val phone: String,
    private val openBasketAction: () -> Unit
) : OnMenuItemSelectedListener {
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == MenuIds.PHONE) {
            val intent = Intent(Intent.ACTION_DIAL)
            // Required because the activity is started from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("tel:$phone")
            // Checking for a handler first avoids an ActivityNotFoundException; with none, it logs
            // and returns false.
            if (appContext.packageManager.queryIntentActivities(intent, 0).size > 0) {
                appContext.startActivity(intent)
                return true
            } else {
                Log.i(
                    PhoneMenuItemListener::class.java.simpleName,
                    "there are no activities to handle intent $intent"
                )
            }
        } else if (menuItem.itemId == MenuIds.BASKET) {
            openBasketAction.invoke()
            return true
        }

        return false
    }
}
