package app.ui

import android.content.res.Resources

/**
 * dp to px with the screen's density, for code that has no Context at hand.
 */
object DensityUtils {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The same conversion, under the name the binding adapters use. */
    fun scale(dp: Float): Float = dpToPx(dp)
}
