/*
 * Loads images into an ImageView with Glide. While loading, it shows the drawable for
 * ColorIds.accentColor, then cross-fades the result in over 300 ms.
 */
package app.ui.image

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import resource.ids2.ColorIds

/**
 * The url may be null and is passed to Glide unchanged.
 */
fun loadImage(imageView: ImageView, url: String?) {
    Glide
        .with(imageView)
        .load(url)
        .placeholder(
            ContextCompat.getDrawable(imageView.context, ColorIds.accentColor)
        )
        .transition(crossFadeTransition(300, true))
        .into(imageView)
}

fun crossFadeTransition(
    duration: Int,
    crossFadeEnabled: Boolean
): DrawableTransitionOptions {
    return DrawableTransitionOptions.withCrossFade(buildTransition(duration, crossFadeEnabled))
}

/**
 * With cross-fade enabled, the placeholder fades out while the loaded image fades in, rather than
 * the image simply being drawn over it.
 */
private fun buildTransition(duration: Int, crossFadeEnabled: Boolean): DrawableCrossFadeFactory {
    return DrawableCrossFadeFactory
        .Builder(duration)
        .setCrossFadeEnabled(crossFadeEnabled)
        .build()
}
