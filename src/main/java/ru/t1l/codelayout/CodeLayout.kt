/*
 * Draws a horizontal row of numberCount dots: the first filledNumberCount use filledDrawable and
 * the rest use emptyDrawable. Each dot is centred vertically and placed in an equal slot of the
 * content width. The init block reads counts, drawables and spaceWidth from the XML attributes,
 * and falls back to 50×50 px white ovals (filled is opaque, empty is translucent) when no drawable
 * is given. Every setter calls invalidate so that a change is redrawn. onMeasure sizes the view
 * from the drawable widths plus spaceWidth per dot, while onDraw ignores spaceWidth and divides
 * the actual width instead.
 */
package ru.t1l.codelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import resources.CodeLayoutStyleable

class CodeLayout(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    View(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    var numberCount: Int = 4
        set(count) {
            field = count
            invalidate()
        }

    var filledDrawable: Drawable? = null
        set(drawable) {
            field = drawable
            invalidate()
        }

    var emptyDrawable: Drawable? = null
        set(drawable) {
            field = drawable
            invalidate()
        }

    var filledNumberCount: Int = 1
        set(count) {
            field = count
            invalidate()
        }


    private val filledDot = ShapeDrawable(OvalShape()).apply {
        paint.color = Color.WHITE
        intrinsicHeight = 50
        intrinsicWidth = 50
    }

    private val emptyDot = (ShapeDrawable(OvalShape())).apply {
        // Alpha 100 out of 255 on white, since -1 is 0xFFFFFFFF and each colour channel is
        // therefore 255.
        paint.color = Color.argb(100, Color.red(-1), Color.green(-1), Color.blue(-1))
        intrinsicHeight = 50
        intrinsicWidth = 50
    }


    var spaceWidth: Int = 0


    init {
        context.obtainStyledAttributes(
            attributeSet, CodeLayoutStyleable.CodeLayout, defStyleAttr, 0
        ).apply {
            numberCount = getInt(CodeLayoutStyleable.NumberCount, 4)
            // Falls back to the built-in oval when the attribute is missing, so filledDrawable is
            // never null right after construction.
            filledDrawable = getDrawable(CodeLayoutStyleable.FilledDrawable) ?: filledDot
            emptyDrawable = getDrawable(CodeLayoutStyleable.EmptyDrawable) ?: emptyDot
            filledNumberCount = getInteger(CodeLayoutStyleable.FilledNumberCount, 1)
            spaceWidth =
                getDimensionPixelSize(CodeLayoutStyleable.SpaceWidth, 50)
            recycle()
        }
    }


    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        val contentWidth = width - paddingLeft - paddingRight
        // every number gets an equal slot of the content width, its drawable is centered in the slot
        val space = if (numberCount > 1) ((contentWidth / numberCount) - 1) else 0

        var drawable: Drawable?
        var x: Int
        var y: Int
        for (index in 0 until numberCount) {
            // Indexes below filledNumberCount are filled, so a count of at least numberCount fills
            // all dots and a count of zero or less fills none.
            drawable = if (index < filledNumberCount) filledDrawable else emptyDrawable
            // A null drawable leaves its slot blank, but later dots keep their positions.
            drawable?.also {
                y = (height / 2) - (it.intrinsicHeight / 2)
                // Worked example with contentWidth 400, numberCount 4, paddingLeft 0 and a 50 px
                // drawable: space is 99, so index 1 gives x = 99 + 49 - 25 = 123.
                x = (index * space) + paddingLeft + space / 2 - it.intrinsicWidth / 2
                it.setBounds(x, y, x + it.intrinsicWidth, y + it.intrinsicHeight)
                it.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, and the height is the taller of the two drawables.
        val height = max(
            filledDrawable?.intrinsicHeight ?: 0,
            emptyDrawable?.intrinsicHeight ?: 0
        )

        // Worked example with 50 px drawables, numberCount 4 and spaceWidth 50: 200 for the dots
        // plus 200 for the spacing gives 400, then the horizontal padding is added.
        val width = (filledDrawable?.intrinsicWidth ?: 0) * filledNumberCount +
                (emptyDrawable?.intrinsicWidth ?: 0) * (numberCount - filledNumberCount) +
                spaceWidth * numberCount + paddingLeft + paddingRight

        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

}
