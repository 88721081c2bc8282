/*
 * Turns a list of dish items into ViewPager pages, building a DishFragment on demand for each
 * position and passing it the item's id and url plus the shared selectedId.
 */
package ru.t1l.feature.dish.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DishPagerAdapter(
    fm: FragmentManager,
    private val items: List<DishPagerItem>,
    private val selectedId: Int?,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    data class DishPagerItem(val id: Int, val url: String?) {
        override fun toString(): String = "Item(id=$id, url=$url)"
    }

    /**
     * The page count is exactly the item list size.
     */
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        return DishFragment.newInstance(item.id, item.url, selectedId)
    }
}
