/*
 * Supplies one PageFragment per menu item for a view pager, passing the item's url or an empty
 * string when it is null. Only the visible fragment is resumed.
 */
package app.payment.payload

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import menu.MenuItem
import ru.t1l.feature.page.ui.PageFragment

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: List<MenuItem>
) : FragmentStatePagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment {
        val currentItem = items[position]
        return PageFragment.newInstance("category",
            currentItem.url ?: "", smallContent = true, false)
    }
}
