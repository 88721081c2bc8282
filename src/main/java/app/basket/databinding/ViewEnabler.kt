/*
 * Applies an enabled flag to a view and, when it is a ViewGroup, recursively to every descendant;
 * a null flag leaves the whole tree unchanged.
 */
package app.basket.databinding

import android.view.View
import android.view.ViewGroup

object ViewEnabler {
    @JvmStatic
    fun setEnabledRecursively(view: View, enabled: Boolean?) {
        if (enabled == null) return
        view.isEnabled = enabled

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursively(view.getChildAt(i), enabled)
            }
        }
    }
}
