/*
 * An image view that clips its image to a rounded rectangle whose four corner radii can be set
 * independently. The constructor reads the radii from styled attributes, and the shared corner
 * radius serves as the default for any corner left unset. Every radius setter invalidates the
 * view, and onDraw rebuilds the clip path from the current size and radii before the image itself
 * is drawn.
 */
package ru.t1l.roundedimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import roundedimageres.RoundedImageStyleable

class RoundedImageView : AppCompatImageView {

  @JvmOverloads
  constructor(context: Context,
              attributeSet: AttributeSet?,
              defStyle: Int = 0) : super(context,
                                         attributeSet,
                                         defStyle) {
    val attributes = context.obtainStyledAttributes(attributeSet,
                                                    RoundedImageStyleable.roundedImageView,
                                                    defStyle,
                                                    0)
    // This is read first because its setter overwrites all four corners; the corner-specific reads
    // that follow then override it. For example, a corner radius of 16px with only topLeftRadius
    // set to 0 gives a square top-left corner and 16px on the other three.
    cornerRadius = attributes.getDimensionPixelSize(RoundedImageStyleable.cornerRadius,
                                                    0)
    topLeftRadius = attributes.getDimensionPixelSize(RoundedImageStyleable.topLeftRadius,
                                                     cornerRadius)
    topRightRadius = attributes.getDimensionPixelSize(RoundedImageStyleable.topRightRadius,
                                                      cornerRadius)
    bottomRightRadius = attributes.getDimensionPixelSize(RoundedImageStyleable.bottomRightRadius,
                                                         cornerRadius)
    bottomLeftRadius = attributes.getDimensionPixelSize(RoundedImageStyleable.bottomLeftRadius,
                                                        cornerRadius)
    attributes.recycle()
  }

  /**
   * Setting this after individual corners have been set replaces all of them.
   */
  var cornerRadius: Int = 0
    set(value) {
      field = value
      topLeftRadius = value
      topRightRadius = value
      bottomRightRadius = value
      bottomLeftRadius = value
      invalidate()
    }
  var topLeftRadius: Int = 0
    set(value) {
      field = value
      invalidate()
    }
  var topRightRadius: Int = 0
    set(value) {
      field = value
      invalidate()
    }
  var bottomRightRadius: Int = 0
    set(value) {
      field = value
      invalidate()
    }
  var bottomLeftRadius: Int = 0
    set(value) {
      field = value
      invalidate()
    }
  /**
   * These are held as fields and reset on each frame, so onDraw allocates nothing.
   */
  private val cornerRect = RectF()
  private val clipPath = Path()

  override fun onDraw(canvas: Canvas?) {
    cornerRect.set(0f,
                   0f,
                   width.toFloat(),
                   height.toFloat())
    clipPath.reset()
    // The array holds an x and a y radius for each corner, going clockwise from top-left, and both
    // values of a pair are equal, so every corner is a circular arc.
    clipPath.addRoundRect(cornerRect,
                          floatArrayOf(topLeftRadius.toFloat(),
                                       topLeftRadius.toFloat(),
                                       topRightRadius.toFloat(),
                                       topRightRadius.toFloat(),
                                       bottomRightRadius.toFloat(),
                                       bottomRightRadius.toFloat(),
                                       bottomLeftRadius.toFloat(),
                                       bottomLeftRadius.toFloat()),
                          Path.Direction.CW)
    // Clipping before super.onDraw limits the image to the rounded shape; the background is drawn
    // before onDraw, so it is not clipped.
    canvas?.clipPath(clipPath)
    super.onDraw(canvas)
  }

}
