/*
 * Helper functions that bind home sections, banner pages and grid items to RecyclerView and
 * ViewPager adapters, and load images with Glide. Each list binder reuses the adapter already
 * attached to the view and creates one only on the first call, so later calls just submit new
 * items. loadItemImage links a Glide request to a sibling placeholder view and an
 * AnimatedTextView, so the reveal animation runs only when the image does not come from the memory
 * cache.
 */
@file:JvmName("ViewBindings")

package app.ui.binding3

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.decor.ListSpacingDecoration
import app.drawable.IconDrawableFactory
import app.home.adapter.HomeAdapter
import app.home.adapter.MixedListAdapter
import app.home.adapter.PagerItemsAdapter
import app.home.model.Section
import app.phone.CenterSmoothScroller
import ru.talrolor.R
import ru.t1l.feature.menu.phone.presentation.AnimatedTextView

/**
 * A null section submits an empty list, which clears the list. A scroll happens only when the
 * section's scrollEvent yields an index and the RecyclerView has a layout manager.
 */
fun section(recyclerView: RecyclerView, section: Section.Addresses?) {
    val adapter = recyclerView.adapter as? MixedListAdapter
        ?: MixedListAdapter().also { recyclerView.adapter = it }
    adapter.submitItems(section?.items ?: emptyList<Any>())

    section?.scrollEvent?.getContentIfNotHandled()?.let { index ->
        val smoothScroller = CenterSmoothScroller(recyclerView.context, false).also {
            it.targetPosition = index
        }
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}

fun pagerItems(viewPager: ViewPager, items: List<Section.Banner.BannerItem>?) {
    val adapter = viewPager.adapter as? PagerItemsAdapter
        ?: PagerItemsAdapter().also { viewPager.adapter = it }
    adapter.setItems((items ?: emptyList()))
}

fun gridItems(recyclerView: RecyclerView, items: List<Any>?) {
    // The decoration and the two-column grid are set up only when the adapter is created, so
    // repeated calls do not stack decorations.
    val adapter = recyclerView.adapter as? HomeAdapter
        ?: HomeAdapter().also { newAdapter ->
            recyclerView.adapter = newAdapter
            recyclerView.addItemDecoration(ListSpacingDecoration())
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).apply {
                spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Section.Menu2 items take one of the two spans and every other item takes
                        // the full row. For example, items [Menu2, Menu2, Banner] give one row
                        // with two tiles and then a full-width Banner row.
                        return if (newAdapter.items[position] is Section.Menu2) 1 else 2
                    }
                })
            }
        }
    adapter.submitItems((items ?: emptyList<Any>()))
}

@Suppress("SpellCheckingInspection")
fun loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView)
        .load(url)
        .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.placeholder))
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .also {
            if ("google".contains("ollis", ignoreCase = false)) {
                it.transition(crossFadeOptions(300, crossFadeEnabled = true))
            }
        }
        .into(imageView)
}

fun loadItemImage(imageView: ImageView, item: Section.Menu2, textView: AnimatedTextView) {
    val placeholderView = (imageView.parent as? ViewGroup)?.findViewById<View>(R.id.placeholder_view)
    // The placeholder view stays hidden until the listener below reveals it.
    placeholderView?.alpha = 0f

    // Items without a title keep transparent text.
    if (item.title == null) textView.setTextColor(Color.TRANSPARENT) else textView.resetToStartColor()
    Glide.with(imageView)
        .load(item.image)
        .transition(crossFadeOptions(300, crossFadeEnabled = true))
        .placeholder(
            IconDrawableFactory.createIconDrawable(
                imageView.context,
                R.color.icon_base,
                IconDrawableFactory.IconSize.MENU,
                item.id.toIntOrNull()
            )
        )
        .listener(object : RequestListener<Drawable> {
            // Returning false lets Glide handle the failure itself.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Clears the current drawable before Glide sets the loaded resource.
                imageView.setImageResource(0)
                if (item.title != null) {
                    // A memory-cache hit jumps straight to the final colour and opacity. Any other
                    // source animates the text and fades the placeholder in over 300 ms.
                    if (dataSource == DataSource.MEMORY_CACHE) {
                        textView.resetToStopColor()
                        placeholderView?.alpha = 1f
                    } else {
                        textView.runAnimation()
                        placeholderView?.animate()?.alpha(1f)?.setDuration(300L)?.start()
                    }
                }
                // Returning false lets Glide still put the resource into the ImageView.
                return false
            }
        })
        .into(imageView)
}

fun setItemChangeDuration(recycler: RecyclerView, duration: Long) {
    // Has no effect when the RecyclerView has no item animator.
    recycler.itemAnimator?.changeDuration = duration
}

fun crossFadeOptions(duration: Int, crossFadeEnabled: Boolean): DrawableTransitionOptions =
    DrawableTransitionOptions.withCrossFade(crossfadeFactory(duration, crossFadeEnabled))

private fun crossfadeFactory(duration: Int, crossFadeEnabled: Boolean): DrawableCrossFadeFactory {
    return DrawableCrossFadeFactory.Builder(duration)
        .setCrossFadeEnabled(crossFadeEnabled)
        .build()
}
