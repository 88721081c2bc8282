/*
 * Shows a list of SuggestionItem rows in a RecyclerView, each inflated from
 * SearchAddressIds.itemLayout and bound through a ViewModelBinding. Callers push a whole new list
 * through setItems, which redraws every row.
 */
package menu.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location3.SuggestionItem
import app.searchaddress.ViewModelBinding
import app.ui.inflateBinding
import layouts.SearchAddressIds

class NavMenuListAdapter : RecyclerView.Adapter<NavMenuListAdapter.BindingViewHolder>() {

    private var items: List<SuggestionItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(parent.inflateBinding(SearchAddressIds.itemLayout) as ViewModelBinding)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<SuggestionItem>) {
        items = value
        notifyDataSetChanged()
    }

    class BindingViewHolder(private val binding: ViewModelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SuggestionItem) {
            // Running the pending bindings right away makes the row show the new item during this
            // bind instead of on a later frame.
            binding.setViewModel(item)
            binding.executePendingBindings()
        }
    }
}
