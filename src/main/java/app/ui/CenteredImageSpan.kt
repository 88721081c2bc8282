/*
 * An image span that draws its drawable with the drawable's bottom bounds edge on the text
 * baseline, ignoring the line's top and bottom.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CenteredImageSpan internal constructor(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE) {
    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        val b: Drawable = drawable
        canvas.save()
        // For example, a baseline y of 40 and bounds bottom of 24 shift the drawing down by 16, so
        // it covers 16 to 40.
        val transY: Int = (y - b.bounds.bottom)
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
