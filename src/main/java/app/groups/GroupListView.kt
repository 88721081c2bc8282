/*
 * Shows groups as a vertical stack of horizontal RecyclerViews inside the given LinearLayout, one
 * per group, and reports each tap as a pair of group and item positions. setGroups reuses or
 * creates a RecyclerView for each group index, replaces its spacing decoration, rebinds its
 * adapter and hides children beyond the current group count. RecyclerViews are remembered by group
 * index through weak references. Once the container detaches from the window, the reference to it
 * is cleared and setGroups does nothing from then on.
 */
package app.groups

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dish.Group
import app.dish.GroupItem
import app.ids.R
import app.util.dpToPx
import java.lang.ref.WeakReference

/**
 * Обеспечивает отображение и обработку событий групп элементов.
 *
 */
class GroupListView(
    private var container: LinearLayout?,
    val listener: (groupPosition: Int, itemPosition: Int) -> Unit
) {

    /**
     * Keyed by group position; a view found here is reused, so a group keeps its RecyclerView and
     * click mapping across setGroups calls.
     */
    private val recyclerViews = SparseArray<WeakReference<View>>()

    init {
        container?.let {
            it.addOnAttachStateChangeListener(AttachStateListener(it, this))
        }
    }

    fun setGroups(groups: List<Group>) {
        val container = container ?: return
        groups.forEachIndexed { groupPosition, group ->
            val recyclerView = getOrCreateRecyclerView(container, groupPosition)
            recyclerView.visibility = View.VISIBLE
            // Each call adds exactly one SpacingDecoration, so removing index 0 first keeps at
            // most one and lets spanCount follow the new item count.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(
                SpacingDecoration(
                    spanCount = group.items.size,
                    spacing = container.context.dpToPx(16f).toInt()
                )
            )
            (recyclerView.adapter as? GroupAdapter)?.run {
                // Null entries are dropped before reaching the adapter, and the full rebind also
                // refreshes the positions captured in the click listeners.
                setItems(group.items.filterNotNull())
                notifyDataSetChanged()
            }
        }

        // скрываем не используемые ресайклы
        for (unusedGroup in container.childCount - 1 downTo groups.size) {
            // Child index is treated as group position: with 5 children and 3 groups, children 4
            // and 3 are hidden; when groups.size reaches childCount nothing is hidden.
            container.getChildAt(unusedGroup).visibility = View.GONE
        }
    }

    private fun getOrCreateRecyclerView(group: ViewGroup, groupPosition: Int): RecyclerView {
        val existingView = recyclerViews.get(groupPosition)?.get() as? RecyclerView
        if (existingView != null) return existingView

        val recyclerView = RecyclerView(group.context)
        recyclerView.layoutManager =
            LinearLayoutManager(group.context, RecyclerView.HORIZONTAL, false)
        // The lambda captures groupPosition at creation, so taps always report the index this view
        // is stored under.
        recyclerView.adapter = GroupAdapter(
            listOf(),
            clickListener = { itemPosition ->
                // передаем позицию выбранного элемента, по позиции ресайкла/группы
                listener(groupPosition, itemPosition)
            }
        )

        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // отступ сверху для всех групп, кроме первой
        if (groupPosition > 0) {
            layoutParams.topMargin = group.context.dpToPx(16f).toInt()
        }

        group.addView(recyclerView, layoutParams)

        recyclerViews.put(groupPosition, WeakReference(recyclerView))
        return recyclerView
    }

    private class GroupAdapter(
        private var items: List<GroupItem>,
        private val clickListener: (position: Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        fun setItems(items: List<GroupItem>) {
            this.items = items
        }

        override fun getItemCount(): Int = items.size

        /**
         * Hidden items get the empty type, a bare View that is never bound and has no click
         * listener but still takes up its position.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return if (item.isVisible) VIEW_TYPE_ITEM else VIEW_TYPE_EMPTY
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> {
                    holder.bind(items[position])
                    // The lambda keeps the position it was bound with; it stays correct because
                    // setGroups rebinds every item with notifyDataSetChanged.
                    holder.itemView.setOnClickListener { clickListener(position) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == VIEW_TYPE_ITEM) {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_item_group_item1, parent, false)
                ItemViewHolder(item)
            } else {
                EmptyViewHolder(parent.context)
            }
        }

        class EmptyViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val titleView: TextView = view.findViewById(R.id.name)

            fun bind(model: GroupItem) {
                titleView.text = model.value
                itemView.isSelected = model.selected
            }
        }

    }

    private class AttachStateListener(
        private val anchorView: View,
        private val owner: GroupListView
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        /**
         * On the first detach the listener unregisters itself and drops the container; a later
         * re-attach does not restore it.
         */
        override fun onViewDetachedFromWindow(v: View) {
            anchorView.removeOnAttachStateChangeListener(this)
            owner.container = null
        }
    }

    /**
     * Для простановки отступов в ресайклах группы
     */
    private class SpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Right spacing goes only to the view at adapter position spanCount - 1, and left
            // spacing goes to each visible item: with 3 items and 16dp, every shown item gets 16dp
            // on its left and position 2 also gets 16dp on its right.
            if (parent.getChildAdapterPosition(view) == spanCount - 1) {
                outRect.right = spacing
            }

            // отступ слева добавляем только для видимых элементов, не для пустых
            if (parent.getChildViewHolder(view) is GroupAdapter.ItemViewHolder) {
                outRect.left = spacing
            }
        }
    }


    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
}
