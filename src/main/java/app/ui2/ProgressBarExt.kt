package app.ui2

import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Tints both the spinning and the determinate drawable with the given colour resource.
 */
fun ProgressBar.setProgressColor(@ColorRes colorRes: Int) {
    val tint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    indeterminateTintList = tint
    progressTintList = tint
}
