/*
 * Shows ToggleEntry items as a single-choice list, where a tap selects an entry and a second tap
 * on the selected entry flips its checked flag. Each view holder's click goes through
 * selectionCallback, which updates selection state here first and then passes the item to the
 * outside listener. selectedIndex tracks the current row and starts at the first entry already
 * checked, or -1. The tapped row is refreshed with a SelectionPayload, and the row that was
 * selected before gets a full rebind.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.image.ItemBinding
import app.ids4.ItemType
import app.menu.items.ToggleEntry

class PageListAdapter(private val items: List<ToggleEntry>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var listener: SelectionListener? = null
	private var selectedIndex: Int

	init  {
		selectedIndex = items.indexOfFirst { it.checked == true }
	}

	private val selectionCallback = object : SelectionListener {
		override fun select(item: ToggleEntry) {
			selectItem(item)
			listener?.select(item)
		}
	}

	private fun selectItem(item: ToggleEntry) {
		val newIndex = items.indexOf(item)
		if (selectedIndex == newIndex) {
			// selectedIndex stays on this row even after it is unchecked, so a later tap on it
			// checks it again.
			item.checked = !item.checked
			notifyItemChanged(newIndex, SelectionPayload(item.checked))
			return
		}

		// Skipped while nothing is selected, for example when no entry started out checked.
		if (selectedIndex > -1) {
			items[selectedIndex].checked = false
			notifyItemChanged(selectedIndex)
		}

		item.checked = true
		selectedIndex = newIndex
		notifyItemChanged(newIndex, SelectionPayload(true))
	}

	private fun bindItem(holder: SelectableViewHolder, position: Int) {
		holder.bind(items[position])
	}

	private fun bindItemWithPayloads(holder: SelectableViewHolder, position: Int, payloads: MutableList<Any>) {
		// Only the first SelectionPayload is applied, and only to the view's selected state. With
		// no such payload, the base method falls back to the full bind.
		payloads.firstOrNull { it is SelectionPayload }
			?.let {
				holder.itemView.isSelected = (it as SelectionPayload).value
			}
			?: super.onBindViewHolder(holder, position, payloads)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), ItemType.layout, parent, false)
		return SelectableViewHolder(
			binding as ItemBinding,
			this.selectionCallback
		)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		bindItem(holder as SelectableViewHolder, position)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		bindItemWithPayloads(holder as SelectableViewHolder, position, payloads)
	}

	interface SelectionListener {
		fun select(item: ToggleEntry)
	}

	data class SelectionPayload(val value: Boolean)

	class SelectableViewHolder(
		private val binding: ItemBinding,
		private val listener: SelectionListener
	) : RecyclerView.ViewHolder(binding.root) {

		init {
			binding.root.setOnClickListener {
				// binding.item is null until bind runs, so a click before that does nothing.
				binding.item?.let { listener.select(it) }
			}
		}

		fun bind(item: ToggleEntry) {
			binding.item = item
			binding.executePendingBindings()
		}
	}

}
