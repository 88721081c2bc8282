/*
 * Shows a list of arbitrary items in the single PLAIN_MESSAGE layout, and the shared
 * BindingViewHolder binds each row.
 */
package app.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.inflateBinding
import binding.SelectableItemBinding
import databinding.BindingViewHolder
import ids.ChatLayoutConstants.PLAIN_MESSAGE

class PlainMessageAdapter : RecyclerView.Adapter<PlainMessageAdapter.PlainMessageHolder>() {

    private var items: List<Any> = emptyList()

    fun setItems(value: List<Any>) {
        // Any change found by equality reloads every row through notifyDataSetChanged, with no
        // diff.
        if (value != items) {
            items = value
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlainMessageHolder {
        // viewType is ignored, so every holder inflates the same layout.
        val binding = parent.inflateBinding(PLAIN_MESSAGE) as SelectableItemBinding

        return PlainMessageHolder(binding)
    }

    override fun onBindViewHolder(holder: PlainMessageHolder, position: Int) {
        holder.bind(items[position])
    }

    class PlainMessageHolder(binding: SelectableItemBinding) : BindingViewHolder(binding)
}
