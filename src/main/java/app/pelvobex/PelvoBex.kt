/*
 * Draws a marker as a filled circle on a thin stem, with a white rim and stem outline. It can add
 * a white cross over the circle and a two-line text, the subtitle above a fixed "мин" label,
 * centred in the circle. Setters store a value and call invalidateSelf() only when it changes, and
 * draw reads that state on every pass. The intrinsic size is 56 by 85 dp.
 */
package app.pelvobex

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import app.ui.DensityUtils

internal class PelvoBex(private val typeface: Typeface) : Drawable() {

    private val iconWidth: Int = DensityUtils.dpToPx(56f).toInt()
    private val iconHeight: Int = DensityUtils.dpToPx(85f).toInt()
    private val strokeWidth: Float = DensityUtils.dpToPx(2f)

    private val circlePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // This stroke width applies to the stem line; the circle uses the default fill style.
            strokeWidth = this@PelvoBex.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

    private val outlinePaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            // Twice the stroke width, because a stroke straddles the path: the content drawn over
            // it hides the inner half, which leaves a rim one strokeWidth wide.
            strokeWidth = this@PelvoBex.strokeWidth * 2
        }

    private val textPaint: TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = this@PelvoBex.typeface
            strokeWidth = this@PelvoBex.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

    private var showCross: Boolean = true
    private var title: String? = null
    private var subtitle: String? = null

    fun setTitle(title: String?) {
        if (this.title != title) {
            this.title = title
            invalidateSelf()
        }
    }

    fun setShowCross(show: Boolean) {
        if (showCross != show) {
            showCross = show
            invalidateSelf()
        }
    }

    /**
     * Only the circle and stem take this colour. The outline, cross and text stay white.
     */
    fun setColor(@ColorInt color: Int) {
        if (circlePaint.color != color) {
            circlePaint.color = color
            invalidateSelf()
        }
    }

    fun setSubtitle(subtitle: String?) {
        if (this.subtitle != subtitle) {
            this.subtitle = subtitle
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // рисуем в прямоугольнике
        val bounds = getBounds()
        val l = bounds.getLeft().toFloat()
        val t = bounds.getTop().toFloat()
        val w = bounds.getRight().toFloat()
        // For example, with iconWidth 112 px and strokeWidth 4 px, radius = (112 - 8) / 2 = 52.
        // The 8 px outline then reaches 56 px from the centre, exactly half the width.
        val radius = (iconWidth.toFloat() - strokeWidth * 2) / 2f

        // рисуем контур
        val centerX = (w - l) / 2f
        // Placing the top of the circle strokeWidth below t keeps the outer half of the outline
        // inside the bounds.
        val startCircleY = t + strokeWidth + radius
        val endCircleY = iconHeight.toFloat()
        canvas.drawCircle(centerX, startCircleY, radius, outlinePaint)
        // The rectangle is strokeWidth wide, and its 2×strokeWidth outline stroke turns it into a
        // band three strokeWidths wide behind the stem.
        canvas.drawRect(
            centerX - (strokeWidth / 2f),
            startCircleY,
            centerX + (strokeWidth / 2f),
            endCircleY - strokeWidth * 2,
            outlinePaint
        )
        // The dot has radius strokeWidth/2, and the 2×strokeWidth stroke gives it an outer radius
        // of 1.5×strokeWidth. With strokeWidth 4, it is centred at iconHeight - 6 and reaches
        // iconHeight.
        canvas.drawCircle(centerX, endCircleY - 1.5f * strokeWidth, strokeWidth / 2f, outlinePaint)

        // рисуем контент
        canvas.drawCircle(centerX, startCircleY, radius, circlePaint)
        // The round cap extends the line by strokeWidth/2, to endCircleY - 1.5×strokeWidth, which
        // is the centre of the dot.
        canvas.drawLine(centerX, startCircleY, centerX, endCircleY - strokeWidth, circlePaint)

        // рисуем крест
        if (showCross) {
            // Each arm reaches this length along both axes from the circle's centre. The lines use
            // textPaint's stroke width and round caps.
            val length = DensityUtils.dpToPx(11.6f)
            val startX = centerX - length
            val endX = centerX + length
            val startY = startCircleY - length
            val endY = startCircleY + length
            canvas.drawLine(startX, startY, endX, endY, textPaint)
            canvas.drawLine(endX, startY, startX, endY, textPaint)
        }

        // рисуем текст
        val subtitle = this.subtitle
        if (subtitle != null) {
            // textPaint is shared by both text lines, so the size is set again before each measure
            // and draw. drawText takes a baseline y, 3 dp and then 15 dp below the centre.
            textPaint.textSize = DensityUtils.dpToPx(26f)
            var textWidth = textPaint.measureText(subtitle)
            // сначала рисуем минуты
            canvas.drawText(subtitle, centerX - textWidth / 2f, startCircleY + DensityUtils.dpToPx(3f), textPaint)
            // Вторую строку об минутах
            val anotherTextTitle = "мин"
            textPaint.textSize = DensityUtils.dpToPx(14f)
            textWidth = textPaint.measureText(anotherTextTitle)
            canvas.drawText(anotherTextTitle, centerX - textWidth / 2f, startCircleY + DensityUtils.dpToPx(15f), textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getIntrinsicWidth(): Int = iconWidth

    override fun getIntrinsicHeight(): Int = iconHeight

    /**
     * Reported as translucent because the area around the circle and stem stays transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
