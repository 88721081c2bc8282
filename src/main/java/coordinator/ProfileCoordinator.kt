package coordinator

import androidx.fragment.app.Fragment

/**
 * Switches the content of the profile screen (ProfileFragment's container) as its tabs are picked.
 */
interface ProfileCoordinator {

    /** The first content, shown when the profile opens. */
    fun showProfile(fragment: Fragment)

    /** The first tab: the profile settings. */
    fun resetSelection(fragment: Fragment)

    /** The promo codes tab (only when the user has some). */
    fun selectAll(fragment: Fragment)

    /** The last tab: the order history. */
    fun clearSelection(fragment: Fragment)

    /** One order of the history, over the list (back returns to it). */
    fun selectItem(fragment: Fragment, id: Long, hash: String)
}
