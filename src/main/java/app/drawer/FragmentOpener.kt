package app.drawer

import androidx.fragment.app.FragmentActivity

/**
 * Opens a drawer screen in the given activity.
 */
interface FragmentOpener {
    fun open(activity: FragmentActivity)
}
