/*
 * Shows a DishHeaderItem as a nested horizontal RecyclerView inside one row of an outer list. The
 * layout manager and spacing decoration are set once per holder in init. Each bind then installs a
 * fresh PageListAdapter over the item's list and passes it the outer listener when that is a
 * SelectionListener. Holders come only from create, which inflates the given layout without
 * attaching it.
 */
package ui.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.image.ListBinding
import app.menu.items.DishHeaderItem
import list.HashProvider
import app.list.ListItem
import app.list.PageListAdapter
import app.list.PageViewHolder

class HorizontalListViewHolder private constructor(private val binding: ListBinding) : PageViewHolder(binding.root) {

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Read once per holder, in pixels.
            private val SPACE =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.horizontalListItemMargin)

            // Full spacing on the outer edge of the first and last item, a quarter of it between items
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // With 5 items and SPACE of 16px, position 4 gets right 16 and left 4, position 0
                // gets left 16 and right 4, and positions 1 to 3 get 4 on each side, so neighbours
                // sit 8px apart. With a single item this branch wins, so its left edge gets 4, not
                // 16.
                if (itemPosition == parent.adapter?.itemCount?.minus(1)) {
                    outRect.right = SPACE
                    outRect.left = (SPACE / 4f).toInt()
                } else if (itemPosition == 0) {
                    outRect.left = SPACE
                    outRect.right = (SPACE / 4f).toInt()
                } else {
                    outRect.left = (SPACE / 4f).toInt()
                    outRect.right = outRect.left
                }
            }
        })
    }

    override fun bind(item: ListItem, hashProvider: HashProvider?) = bindItem(item as DishHeaderItem, hashProvider)

    fun bindItem(item: DishHeaderItem, hashProvider: HashProvider?) {
        binding.setList(item)
        // A new adapter on every bind keeps a recycled holder from showing the previous row's
        // dishes.
        binding.recyclerView.adapter =
            PageListAdapter(item.list).apply { listener = hashProvider as? PageListAdapter.SelectionListener }
        binding.executePendingBindings()
    }

    companion object {
        fun create(viewGroup: ViewGroup, itemLayoutId: Int) =
            HorizontalListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), itemLayoutId, viewGroup, false))
    }
}
