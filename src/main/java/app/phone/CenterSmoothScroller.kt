/*
 * Smooth-scrolls a RecyclerView so the target item ends up centred in the visible area, or, with
 * animated off, moves it there in one near-instant step.
 */
package app.phone

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(
    context: Context,
    private val animated: Boolean = true
) : LinearSmoothScroller(context) {
    // Aligns the center of the target view with the center of the box.
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // This is the box centre minus the view centre, and snapPreference is ignored; for
        // example, a box of 0..1000 and a view of 800..900 give 500 - 850 = -350.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return when {
            // When not animated, every scroll is given 1 ms, so it lands almost at once.
            animated -> super.calculateTimeForScrolling(dx)
            else -> 1
        }
    }
}
