/*
 * Glide and RecyclerView helpers for menu screens. They load category images with a per-category
 * placeholder on a colored backing and generic images with a 300 ms cross-fade, and they reuse or
 * install a DishAdapter.
 */
package app.ui.images

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory
import dishes.DishAdapter
import dishes.MenuItem2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as FadeTransition

fun loadCategoryImage(imageView: ImageView, url: String?, categoryId: Int?) {
    val requestBuilder = Glide.with(imageView).load(url)

    // Without a category id no placeholder is set.
    if (categoryId != null) {
        // The name comes from the id, e.g. 7 looks up ic_category_7; getIdentifier returns 0 when
        // no such drawable exists, which falls back to the shared placeholder.
        val resId = imageView.resources.getIdentifier(
            "ic_category_$categoryId",
            "drawable",
            imageView.context.packageName
        )
        
        val placeholderResId = if (resId != 0) resId else app.view.R.drawable.category_placeholder
        val placeholder = ContextCompat.getDrawable(imageView.context, placeholderResId)
        
        // Если ресурс не найден, Glide всё равно попытается загрузить url
        requestBuilder.placeholder(
            if (placeholder != null) {
                layerOnColorBackground(imageView, placeholder)
            } else {
                null
            }
        )
    }

    val request = requestBuilder.optionalCenterCrop()
    request.into(imageView)
}

fun submitRecyclerItems(recyclerView: RecyclerView, items: List<MenuItem2>?) {
    // Reuses the current DishAdapter or installs a new one; a null list is submitted as empty.
    val adapter = recyclerView.adapter as? DishAdapter ?: DishAdapter().also { recyclerView.adapter = it }
    adapter.setItems(items.orEmpty())
}

fun crossFadeTransition(duration: Int, crossFadeEnabled: Boolean): FadeTransition {
    return FadeTransition.withCrossFade(crossFadeFactory(duration, crossFadeEnabled))
}

/**
 * When disabled, the new image fades in over the placeholder instead of both cross-fading.
 */
private fun crossFadeFactory(duration: Int, crossFadeEnabled: Boolean): CrossFadeFactory {
    return CrossFadeFactory.Builder(duration)
        .setCrossFadeEnabled(crossFadeEnabled)
        .build()
}

fun loadWithPlaceholder(imageView: ImageView, url: String?) {
    val placeholder = ContextCompat.getDrawable(imageView.context, app.view.R.drawable.image_placeholder)
    val transition = crossFadeTransition(300, true)

    Glide.with(imageView)
        .load(url)
        .placeholder(placeholder)
        .transition(transition)
        .into(imageView)
}

/**
 * Добавляет цветную подложку
 */
fun layerOnColorBackground(imageView: ImageView, source: Drawable): Drawable {
    val ctx = imageView.context
    // mutate keeps later changes from leaking to other drawables that share this one's state.
    val foreground = source.mutate()
    val backgroundColor: Int = ContextCompat.getColor(ctx, app.view.R.color.active_region)
    val colorBackground = ColorDrawable(backgroundColor)
    // Each side's inset is twice the icon's intrinsic height, e.g. a 24 px tall icon gives 48 px
    // on every edge.
    val padding: Int = foreground.intrinsicHeight * 2
    return LayerDrawable(arrayOf(colorBackground, foreground)).apply {
        // Layer 1 is the icon, so only it is inset while the color fills the whole bounds.
        setLayerInset(1, padding, padding, padding, padding)
    }
}
