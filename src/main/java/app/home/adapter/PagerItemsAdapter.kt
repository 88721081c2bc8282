/*
 * Feeds banner items to a ViewPager. setItems replaces the list and notifies the pager, and
 * instantiateItem inflates one page view per position and adds it to the container. That root view
 * is itself the key object, which destroyItem removes and isViewFromObject compares by equality.
 */
package app.home.adapter

import al.MenuBindingIds
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.home.model.Section
import app.ui.ViewBindingUtils
import app.ui.databinding.ItemBinding

class PagerItemsAdapter : PagerAdapter() {
    private var items: List<Section.Banner.BannerItem> = emptyList()

    fun setItems(value: List<Section.Banner.BannerItem>) = run {
        this.items = value
        notifyDataSetChanged()
    }

    /**
     * The cast to View holds because instantiateItem returns the root view as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        container.removeView(`object` as View)

    override fun getCount() = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ViewBindingUtils.inflateBinding<ItemBinding>(container, MenuBindingIds.BANNER_ITEM)
        binding.setViewModel(items[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
