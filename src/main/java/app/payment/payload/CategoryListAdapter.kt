/*
 * Shows menu categories in a RecyclerView and tracks one of them as active. Each view holder
 * reports taps through the shared listener, which turns the item into its index, tells
 * selectedListener and then moves the active flag with selectItem. Changing the active row rebinds
 * the old row fully and the new row with a ChangeActivePayload, so only its selected state
 * changes.
 */
package app.payment.payload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import menu.MenuItem
import app.ui.binding4.ItemBinding
import feature.dishlist.resources.DishListLayoutIds

class CategoryListAdapter(
    private val items: List<MenuItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedIndex = -1

    var selectedListener: ActiveChangeListener? = null
    private val listener = object : ItemSelectionListener {
        override fun onItemSelected(item: MenuItem) {
            // indexOf matches by equals, so duplicate items resolve to the first match.
            val index = items.indexOf(item)
            selectedListener?.onActiveChanged(index)
            selectItem(index)
        }
    }

    fun bindHolderWithPayloads(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the first payload is inspected. An empty list falls back to the full bind through
        // onBindViewHolder(holder, position).
        if (payloads.isNotEmpty()) {
            if (payloads.first() is ChangeActivePayload) {
                holder.itemView.isSelected = true
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }


    fun bindHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return bindHolder(holder as CategoryViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        bindHolderWithPayloads(holder as CategoryViewHolder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<ItemBinding>(
            LayoutInflater.from(parent.context), DishListLayoutIds.itemCategory, parent, false
        )
        return CategoryViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        // Starts at the first item with isActive true, or -1 when none is active.
        selectedIndex = items.indexOfFirst { it.isActive == true }
    }

    fun selectItem(position: Int) {
        // Repeating the current selection is a no-op: no flag changes and no rebind.
        if (position == selectedIndex) return
        items[position].isActive = true
        if (selectedIndex > -1) {
            items[selectedIndex].isActive = false
            notifyItemChanged(selectedIndex)
        }
        selectedIndex = position
        notifyItemChanged(position, ChangeActivePayload(true))
    }

    interface ItemSelectionListener {
        fun onItemSelected(item: MenuItem)
    }


}
