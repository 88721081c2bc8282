package menu

import menu.nav.NavMenuItem

/**
 * Builds the drawer's rows for the current login state and region.
 */
interface NavMenuFactory {
    fun create(): List<NavMenuItem>
}
