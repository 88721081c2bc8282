/*
 * Shows a list of ListItem entries in a RecyclerView, with Group entries as header rows and
 * Checkbox entries as toggle rows. setItems swaps in a new list and lets DiffUtil compute and
 * dispatch the row changes. getItemViewType maps each entry to a view type, onCreateViewHolder
 * builds the holder for that type, and onBindViewHolder casts the holder back and binds the entry.
 */
package app.settings

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.phone.ListDiffCallback
import app.recycler.ItemDataBinding
import app.recycler.ToggleItemBinding
import app.ui.inflateBinding
import res.SettingsIds.VIEW_TYPE_HEADER
import res.SettingsIds.VIEW_TYPE_ITEM
import databinding.BindingViewHolder
import uistate.ListItem

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListItem> = emptyList()

    fun setItems(value: List<ListItem>) {
        // An equal list skips the diff, so posting the same content again causes no row updates.
        if (items != value) {
            val diffCallback = ListDiffCallback(items, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // The list is stored before dispatching so the notified updates see the new items.
            items = value
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Group -> VIEW_TYPE_HEADER
            is ListItem.Checkbox -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // These checks must agree with getItemViewType, or the holder cast throws.
        if (item is ListItem.Group) {
            (holder as HeaderViewHolder).bind(item)
        }
        if (item is ListItem.Checkbox) {
            (holder as ItemViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws.
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent.inflateBinding(viewType) as ItemDataBinding)
            VIEW_TYPE_ITEM -> ItemViewHolder(parent.inflateBinding(viewType) as ToggleItemBinding)
            else -> throw IllegalStateException("unknown viewType: $viewType")
        }
    }

    class HeaderViewHolder(
        binding: ItemDataBinding
    ) : BindingViewHolder(binding)

    class ItemViewHolder(
        binding: ToggleItemBinding
    ) : BindingViewHolder(binding)
}
