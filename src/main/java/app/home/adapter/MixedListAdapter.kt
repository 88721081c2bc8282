/*
 * Shows a list of AddressItem rows, each either an address or a new-address button, and maps each
 * subtype to a view type and matching holder. Address holders receive update, which marks every
 * row changed. They call it after clicks, so the whole list rebinds from whatever state the item
 * callbacks left.
 */
package app.home.adapter

import al.MenuBindingIds
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model.AddressItem
import app.phone.ItemListAdapter
import app.ui.ViewBindingUtils
import app.ui.databinding.InfoItemBinding
import app.ui.databinding.SingleFieldBinding
import databinding.BindingViewHolder

class MixedListAdapter : ItemListAdapter() {
    override fun getItemViewType(position: Int): Int {
        return when (items[position] as AddressItem) {
            is AddressItem.Address -> MenuBindingIds.ADDRESS
            is AddressItem.NewAddressButton -> MenuBindingIds.NEW_ADDRESS_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position] as AddressItem) {
            is AddressItem.Address -> (holder as HeaderViewHolder).bind(item)
            is AddressItem.NewAddressButton -> (holder as SimpleViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        MenuBindingIds.ADDRESS -> HeaderViewHolder(
            ViewBindingUtils.inflateBinding(parent, viewType),
            ::update
        )
        MenuBindingIds.NEW_ADDRESS_BUTTON -> SimpleViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Rebinds every row from 0 to itemCount, not only the clicked one.
     */
    private fun update() = notifyItemRangeChanged(0, itemCount)

    class SimpleViewHolder(binding: SingleFieldBinding) : BindingViewHolder(binding)
    class HeaderViewHolder(
        binding: InfoItemBinding,
        private val updateCallback: () -> Unit,
    ) : BindingViewHolder(binding) {
        // Set by bind. Click handlers read it through requireItem, which throws if a click arrives
        // before the first bind.
        private var item: AddressItem.Address? = null

        fun bind(item: AddressItem.Address) = super.bind(item).also { this.item = item }

        init {
            binding.root.setOnClickListener { onItemClick(it) }
            binding.root.setOnLongClickListener { onItemLongClick(it) }
        }

        private fun requireItem() = item!!


        private fun onItemClick(view: View) {
            // Edit mode is read before onClick runs, so its value at click time decides. The list
            // refreshes if edit mode was on or if onClick reported a change.
            val consume = requireItem().editMode.get()
            val changed = requireItem().onClick.invoke()
            if (consume || changed) updateCallback()
        }

        private fun onItemLongClick(view: View): Boolean {
            // Long clicks always refresh the list, and the listener's return value comes from the
            // item's callback.
            val result = requireItem().onLongClick.invoke()
            updateCallback()
            return result
        }
    }
}
