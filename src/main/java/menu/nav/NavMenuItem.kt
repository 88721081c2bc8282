/*
 * Describes one drawer entry; by default a plain ITEM row with action NONE.
 */
package menu.nav

import android.graphics.drawable.Drawable

data class NavMenuItem(
        val title: String,
        val drawable: Drawable?,
        val type: ListItemType = ListItemType.ITEM,
        val action: NavItem = NavItem.NONE,
        val isResponsibleForAction: Boolean = true
)
