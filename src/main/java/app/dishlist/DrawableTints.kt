/*
 * Builds a state-aware drawable from one source image, tinted with the active color when pressed
 * or selected and with the default color otherwise.
 */
package app.dishlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import feature.dishlist.resources.R

fun createTintedSelector(context: Context, source: Drawable): Drawable {
    val normal = DrawableCompat.wrap(source.mutate())
    DrawableCompat.setTint(
            normal,
            ContextCompat.getColor(context, R.color.tint_default)
    )
    // Takes a second copy through constantState so the active tint does not overwrite the default
    // one; with no constant state, selected is null and pressed or selected states get no
    // drawable.
    val activeSource = source.constantState?.newDrawable()?.mutate()
    val selected = activeSource?.let {
        DrawableCompat.wrap(it).also { wrapped ->
            DrawableCompat.setTint(
                    wrapped,
                    ContextCompat.getColor(
                            context,
                            R.color.tint_active
                    )
            )
        }
    }
    // StateListDrawable uses the first entry that matches, so the wildcard fallback must come
    // last.
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), selected)
        addState(intArrayOf(android.R.attr.state_selected), selected)
        addState(StateSet.WILD_CARD, normal)
    }
}
