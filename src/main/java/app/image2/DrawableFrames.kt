/*
 * Lays a drawable over a solid backdrop whose colour comes from the ViewIds colour resource, with
 * the drawable inset from every edge.
 */
package app.image2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ids4.ViewIds

object DrawableFrames {
    fun withBackdrop(
        imageView: ImageView,
        source: Drawable,
    ): Drawable {
        val context = imageView.context
        // mutate gives this layer its own state, so changes made through it do not reach other
        // users of the same drawable.
        val drawable = source.mutate()
        val backdrop = ColorDrawable(ContextCompat.getColor(context, ViewIds.subtitleId))
        // A 24-pixel-tall drawable gets 48 pixels of inset on each side.
        val inset = drawable.intrinsicHeight * 2
        return LayerDrawable(arrayOf(backdrop, drawable)).apply {
            setLayerInset(1, inset, inset, inset, inset)
        }
    }
}
