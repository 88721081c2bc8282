/*
 * Holds a data-bound category row: the selection listener is attached once at creation, and bind
 * sets the model and runs pending bindings at once.
 */
package app.payment.payload

import androidx.recyclerview.widget.RecyclerView
import menu.MenuItem
import app.ui.binding4.ItemBinding

class CategoryViewHolder(
    private val binding: ItemBinding,
    listener: CategoryListAdapter.ItemSelectionListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        this.binding.setListener(listener)
    }

    fun bind(category: MenuItem) {
        binding.setModel(category)
        binding.executePendingBindings()
    }
}
