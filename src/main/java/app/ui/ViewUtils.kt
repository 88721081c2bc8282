/*
 * Helpers for getting a view's inflater and for changing only some padding sides.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View

internal fun View.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

internal fun View.setPaddingOrKeep(
    paddingLeft: Int? = null,
    paddingTop: Int? = null,
    paddingRight: Int? = null,
    paddingBottom: Int? = null
) {
    // Each null argument keeps the current value, so setPaddingOrKeep(paddingTop = 8) changes only
    // the top.
    setPadding(
        paddingLeft ?: this.paddingLeft,
        paddingTop ?: this.paddingTop,
        paddingRight ?: this.paddingRight,
        paddingBottom ?: this.paddingBottom
    )
}
