/*
 * Renders the home list of Section items as three row kinds. getItemViewType maps each subtype to
 * a view type id, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder casts the holder back to that kind to bind it. The banner holder sizes itself
 * once from the parent width and keeps the last bound banner so that page swipes are written back
 * into it.
 */
package app.home.adapter

import al.BannerResources
import al.MenuBindingIds
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home.model.Section
import app.phone.ItemListAdapter
import app.ui.ViewBindingUtils
import app.ui.databinding.MenuItemBinding
import app.ui.databinding.PagerBinding
import app.ui.databinding.RecyclerBinding
import databinding.BindingViewHolder

class HomeAdapter : ItemListAdapter() {
    /**
     * Every item is cast to Section, so any other item type in the list throws ClassCastException.
     * These three branches must stay in step with onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position] as Section) {
        is Section.Addresses -> MenuBindingIds.ADDRESSES
        is Section.Banner -> MenuBindingIds.BANNER
        is Section.Menu2 -> MenuBindingIds.MENU
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts hold only because getItemViewType chose the view type from the same
        // subtype at this position.
        when (val item = items[position] as Section) {
            is Section.Addresses -> (holder as HeaderHolder).bind(item)
            is Section.Banner -> (holder as PagerHolder).bind(item)
            is Section.Menu2 -> (holder as ListHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        MenuBindingIds.BANNER -> PagerHolder(
            ViewBindingUtils.inflateBinding(parent, viewType),
            parent
        )
        MenuBindingIds.ADDRESSES -> HeaderHolder(ViewBindingUtils.inflateBinding(parent, viewType))
        MenuBindingIds.MENU -> ListHolder(ViewBindingUtils.inflateBinding(parent, viewType))

        else -> super.onCreateViewHolder(parent, viewType)
    }

    class ListHolder(binding: MenuItemBinding) : BindingViewHolder(binding)
    class HeaderHolder(binding: RecyclerBinding) : BindingViewHolder(binding)
    class PagerHolder(
        binding: PagerBinding,
        parent: ViewGroup,
    ) : BindingViewHolder(binding) {
        /**
         * Holds the last banner bound to this holder. It is null until the first bind, and page
         * selections made before then are dropped.
         */
        private var currentItem: Section.Banner? = null

        fun bind(item: Section.Banner) = super.bind(item).also { currentItem = item }

        init {
            // Height is computed once, when the holder is created, from the parent width at that
            // moment. For example, width 1080, margins 16 and 16, no padding and ratio 2.0 give
            // (1080 - 32) / 2 = 524.
            val aspectRatio =
                ResourcesCompat.getFloat(parent.context.resources, BannerResources.ASPECT_RATIO)
            // Height follows the banner aspect ratio over the width left inside the parent
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = ((parent.width
                        - ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                        - ((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                        - binding.root.paddingLeft
                        - binding.root.paddingRight)
                        / aspectRatio).toInt()
            }
            binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Writes the selected page index into the bound banner model.
                    currentItem?.currentItem = position
                }
            })
        }
    }
}
