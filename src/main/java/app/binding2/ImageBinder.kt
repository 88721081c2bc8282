/*
 * Static helper that sets an ImageView's drawable; null clears the image.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.widget.ImageView

object ImageBinder {

    @JvmStatic
    fun bindDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
