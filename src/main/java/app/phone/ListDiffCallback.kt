/*
 * Adapts two lists of DiffItem elements to DiffUtil and leaves the identity and content checks to
 * the items themselves.
 */
package app.phone

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val oldItems: List<*>,
    private val newItems: List<*>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Casts both elements; a list holding anything that does not implement DiffItem throws
        // ClassCastException here.
        return (oldItems[oldItemPosition] as DiffItem).isSameItem(newItems[newItemPosition] as DiffItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks this only for pairs that areItemsTheSame has already matched.
        return (oldItems[oldItemPosition] as DiffItem).isContentSame(newItems[newItemPosition] as DiffItem)
    }

    interface DiffItem {
        fun isSameItem(other: DiffItem): Boolean
        fun isContentSame(other: DiffItem): Boolean
    }
}
