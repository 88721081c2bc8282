/*
 * Tells DiffUtil how two ListItem lists differ: identity comes from ListItem.areItemsTheSame
 * called on the old item, and content equality comes from ==. The constructor takes the new list
 * first.
 */
package app.page

import androidx.recyclerview.widget.DiffUtil
import app.list.ListItem

class ItemDiffCallback(
    private val newItems: List<ListItem>,
    private val oldItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].areItemsTheSame(newItems[newItemPosition])
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

}
