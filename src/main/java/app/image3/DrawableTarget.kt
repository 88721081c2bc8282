/*
 * A Glide target that hands a loaded drawable, together with the size requested for it, back to
 * HtmlImageGetter for resizing and redrawing. It reaches the placeholder drawable only through a
 * weak reference, so the target never keeps the placeholder alive.
 */
package app.image3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

internal class DrawableTarget : BaseTarget {
    /**
     * If this reference has been cleared by the time the load finishes, the loaded image is
     * dropped.
     */
    private val reference: WeakReference<HtmlImageGetter.DelegatingDrawable>
    private val getter: HtmlImageGetter
    private val width: Int
    private val height: Int

    /**
     * Glide stores its request here through setRequest and reads it back through getRequest, so it
     * can track and clear the load on this target.
     */
    private var request: Request? = null

    /**
     * Constructor.
     */
    constructor(
        delegatingDrawableRef: WeakReference<HtmlImageGetter.DelegatingDrawable>,
        getter: HtmlImageGetter, width: Int, height: Int
    ) {
        this.reference = delegatingDrawableRef
        this.getter = getter
        this.width = width
        this.height = height
    }

    /**
     * Redraw text view.
     */
    override fun onResourceReady(resource: Drawable,
                   glideAnimation: Transition<in Drawable>?) {
        this.applyResource(resource, glideAnimation)
    }

    override fun setRequest(rq: Request?) {
        this.request = rq
    }

    override fun getRequest(): Request? {
        return this.request
    }

    /**
     * Redraw text view.
     */
    fun  applyResource(resource: Drawable,
                         glideAnimation: Transition<in Drawable>?) {
        val drawableDelegate = this@DrawableTarget.reference.get()
        // A null delegate means the placeholder was garbage-collected, and the image is ignored
        // without any redraw.
        if (drawableDelegate != null) {
            HtmlImageGetter.redrawTarget(
                this@DrawableTarget.getter,
                drawableDelegate,
                resource,
                this@DrawableTarget.width,
                this@DrawableTarget.height
            )
        }
    }
}
