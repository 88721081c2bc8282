/*
 * Draws a circular progress indicator: a filled oval with a stroked arc over it, whose sweep comes
 * from angle. Colors and line width are read once from the LoadingView XML attributes in the
 * constructor and can be changed later through the property setters. The strokeColor and lineWidth
 * setters push their value into strokePaint and redraw, and angle redraws. fillColor only updates
 * fillPaint. onMeasure makes the view square from the width spec, and onDraw fits both shapes to
 * the current width and height.
 */
package ru.t1l.feature.splashscreen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import ru.t1l.feature.splashscreen.R

class LoadingView : View {

    /**
     * Sweep in degrees, drawn clockwise from the top; 360 draws a full ring, and each change
     * triggers a redraw.
     */
    var angle: Float = 90.toFloat()
        set(value) {
            field = value
            invalidate()
        }

    var strokeColor: Int = 0
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }

    var lineWidth: Float = 5.0.toFloat()
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            invalidate()
        }

    var fillColor: Int = 0
        set(value) {
            field = value
            fillPaint.color = value
        }

    private val strokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()

    private var ovalBounds = RectF()
    private var arcBounds = RectF()

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attributeSet,
        defStyleAttr
    ) {
        // Defaults apply when an attribute is missing: white stroke, a 5px line and green fill.
        // The TypedArray is recycled once all three are read.
        val array = context.obtainStyledAttributes(
            attributeSet, R.styleable.LoadingView,
            0, 0
        )
        strokeColor =
            array.getColor(R.styleable.LoadingView_strokeColor, Color.WHITE)
        lineWidth = array.getDimension(R.styleable.LoadingView_lineWidth, 5.0.toFloat())
        fillColor =
            array.getColor(R.styleable.LoadingView_fillColor, Color.GREEN)
        array.recycle()
        // Only sets style and anti-aliasing, so running it after the setters keeps the colors and
        // width they already applied.
        initPaints()
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST clamps the desired size to it, and UNSPECIFIED
     * keeps the desired size; for example, desired 40 with AT_MOST 100 gives 40.
     */
    private fun resolveSpecSize(desiredSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        var result = desiredSize
        if (mode == MeasureSpec.EXACTLY) {
            result = size
        } else if (mode == MeasureSpec.AT_MOST) {
            result = min(desiredSize, size)
        }

        return result
    }

    private fun initPaints() {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val halfWidth = lineWidth / 2
        arcBounds.set(lineWidth, lineWidth, width - lineWidth, height - lineWidth)
        // Insetting by half the stroke keeps the stroke, which is centered on the bounds, inside
        // the view; with a 10px line on a 100px view the oval spans 5..95.
        ovalBounds.set(halfWidth, halfWidth, width - halfWidth, height - halfWidth)

        canvas?.drawOval(ovalBounds, fillPaint)
        // Starts at -90 degrees (twelve o'clock) and sweeps angle degrees clockwise, with no wedge
        // to the center.
        canvas?.drawArc(ovalBounds, -90.0.toFloat(), angle, false, strokePaint)
    }

    // The view is square; its side follows the width spec only.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the smaller of the padded minimum width and height, so a 48-wide, 32-high minimum
        // gives 32.
        val minSize = minOf(
            this.suggestedMinimumWidth + paddingLeft +
                    paddingRight, suggestedMinimumHeight + paddingTop + paddingBottom
        )

        val w: Int = resolveSpecSize(minSize, widthMeasureSpec)

        setMeasuredDimension(w, w)
    }
}
