/*
 * Glide helpers that load into an ImageView with a placeholder and a cross-fade transition. Both
 * loaders share crossFadeOptions, which wraps a DrawableCrossFadeFactory built from a duration and
 * a cross-fade flag. loadImage loads a URL over a drawable placeholder, while loadIcon loads a
 * null model, so the generated icon placeholder is what gets shown, centered inside the view.
 */
@file:JvmName("ImageLoaders")

package app.imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.menu.Dish
import app.drawable.IconDrawableFactory
import app.res2.IntResIds
import app.res2.PairResIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

fun crossFadeOptions(duration: Int, crossFade: Boolean): DrawableTransitionOptions {
    return DrawableTransitionOptions.withCrossFade(buildCrossFade(duration, crossFade))
}

private fun buildCrossFade(duration: Int, crossFade: Boolean): DrawableCrossFadeFactory {
    // With cross-fade enabled, the placeholder fades out while the image fades in; with it
    // disabled, the image only fades in over it.
    return DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade).build()
}

/**
 * A null url still starts the request, so the PairResIds.FIRST_ID placeholder stays in place.
 */
fun loadImage(imageView: ImageView, url: String?): Unit = imageView.run {
    val tmpl: Drawable? = ContextCompat.getDrawable(context, PairResIds.FIRST_ID)
    Glide.with(this).load(url).placeholder(tmpl)
        .transition(crossFadeOptions(DEFAULT_ANIMATION_DURATION, true))
        .into(this)
}


fun loadIcon(imageView: ImageView, dish: Dish): Unit = imageView.run {
    Glide.with(this)
        .load(null as String?)
        .placeholder(
            IconDrawableFactory.createIconDrawable(context,
                IntResIds.RES_ID, IconDrawableFactory.IconSize.DISH_LIST, null))
        .transition(crossFadeOptions(DEFAULT_ANIMATION_DURATION, true))
        .centerInside()
        .into(this)
}


// Default values used for Glide library
private const val DEFAULT_ANIMATION_DURATION = 300
