/*
 * Supplies images for Html.fromHtml. Each image first returns as an empty placeholder drawable,
 * and the placeholder is filled in once Glide finishes loading. getDrawable starts a load into a
 * DrawableTarget. When the load completes, the target calls redrawTarget, which sizes both the
 * placeholder and the loaded drawable, installs the loaded drawable as the placeholder's delegate,
 * and makes the TextView lay out its text again. The TextView is held only weakly, so pending
 * loads do not keep it alive.
 */
package app.image3

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class HtmlImageGetter(
    textView: TextView,
    private val scale: Float,
    private val sizeLookup: SizeLookup?
) : Html.ImageGetter {
    /**
     * A value of 0 from either method means the image's intrinsic size is used for that side.
     */
    interface SizeLookup {
        fun getWidth(url: String?): Int

        fun getHeight(url: String?): Int
    }

    private val textView: WeakReference<TextView?>

    /**
     * {@inheritDoc}
     */
    override fun getDrawable( url: String?): Drawable {
        val result = DelegatingDrawable()
        val ref = WeakReference(result)
        // Without a sizeLookup both sides are 0, so the image takes its intrinsic size.
        val width = if (sizeLookup == null) 0 else sizeLookup.getWidth(url)
        val height = if (sizeLookup == null) 0 else sizeLookup.getHeight(url)
        val textView: TextView? = textView.get()
        // If the TextView is already gone, no load starts and the returned placeholder stays empty
        // and draws nothing.
        if (textView != null) {
            Glide.with(textView)
                .load(url)
                .dontAnimate()
                .into(DrawableTarget(ref, this, width, height))
        }
        // The placeholder is returned before the load finishes and keeps zero-sized bounds until
        // resizeAndInvalidate runs.
        return result
    }

    /**
     * Redraws text view.
     */
    private fun resizeAndInvalidate(
        delegatingDrawable: DelegatingDrawable,
        drawable: Drawable, width: Int, height: Int
    ) {
        var width = width
        var height = height
        // Worked example: width 0, an intrinsic width of 200 and a scale of 1.5 give bounds 300
        // wide; toInt truncates, so 1.5 times 101, which is 151.5, becomes 151.
        if (width == 0) {
            width = drawable.intrinsicWidth
        }
        if (height == 0) {
            height = drawable.intrinsicHeight
        }
        // The placeholder and the loaded drawable get the same bounds, because the text layout
        // uses the placeholder's bounds while the delegate draws inside its own.
        delegatingDrawable.setBounds(
            0,
            0,
            (width * scale).toInt(),
            (height * scale).toInt()
        )
        drawable.setBounds(
            0,
            0,
            (width * scale).toInt(),
            (height * scale).toInt()
        )
        delegatingDrawable.setDelegate(drawable)
        val textView: TextView? = textView.get()
        @Suppress("KotlinConstantConditions")
        if (textView != null) {
            textView.invalidate()
            // Setting the text again makes the TextView lay out its image spans with the new
            // bounds; invalidate alone would only redraw at the old size.
            textView.text = textView.text
        }
    }

    /**
     * Delegating Drawable that we actually return to Html.fromHtml.
     * It later gets "replaced" by a resized Drawable when the image is downloaded via Glide.
     */
    class DelegatingDrawable : Drawable {
        /**
         * This is null until a load completes, and until then drawing, alpha and color filter
         * calls do nothing.
         */
        private var delegate: Drawable?

        /**
         * Constructor.
         */
        constructor() : this(null)


        constructor(delegate: Drawable?) {
            this.delegate = delegate
        }

        /**
         * Sets drawable delegate.
         */
        fun setDelegate( delegate: Drawable) {
            this.delegate = delegate
        }

        /**
         * {@inheritDoc}
         */
        override fun draw( canvas: Canvas) {
            delegate?.draw(canvas)
        }

        /**
         * {@inheritDoc}
         */
        override fun setAlpha(alpha: Int) {
            if (delegate != null) {
                delegate!!.alpha = alpha
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun setColorFilter( colorfilter: ColorFilter?) {
            if (delegate != null) {
                delegate!!.colorFilter = colorfilter
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun getOpacity(): Int {
            return if (delegate == null) {
                // With no delegate yet, the opacity is reported as UNKNOWN.
                PixelFormat.UNKNOWN
            } else {
                delegate!!.opacity
            }
        }
    }

    companion object {
        /**
         * Lets DrawableTarget reach the private resizeAndInvalidate.
         */
        fun redrawTarget(
            getter: HtmlImageGetter,
            drawableDelegate: DelegatingDrawable,
            resource: Drawable,
            width: Int,
            height: Int
        ) {
            getter.resizeAndInvalidate(drawableDelegate, resource, width, height)
        }
    }

    init {
        this.textView = WeakReference<TextView?>(textView)
    }
}
