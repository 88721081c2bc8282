package app.layout

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Follows the soft keyboard from now on: while it is shown, [content] gets the keyboard's height
 * added to its bottom padding, so its lower fields can be scrolled above it; when it hides, the
 * padding goes back. [root] is the view whose layout passes are watched.
 */
fun handleVisibilityChange(activity: Activity, root: View, content: View) {
    val basePadding = content.paddingBottom
    val decor = activity.window.decorView
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val covered = decor.height - visible.bottom
        // A covered strip of more than a sixth of the window is taken for the keyboard; a smaller
        // one is the navigation bar.
        val keyboard = if (covered > decor.height / 6) covered else 0
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, basePadding + keyboard)
    }
}
