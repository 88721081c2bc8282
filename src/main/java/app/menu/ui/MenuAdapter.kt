/*
 * Shows info items as cards in a RecyclerView. Each holder inflates its own card binding, and each
 * position's item is passed to that holder's bind.
 */
package app.menu.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.InfoItemModel
import app.ui.ViewBindingUtils
import app.ui.binding5.CardBinding
import databinding.BindingViewHolder

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var items: List<InfoItemModel> = listOf()

    fun setItems(value: List<InfoItemModel>) {
        // An equal list is ignored. Any change redraws every row, because notifyDataSetChanged
        // gives no per-item diff.
        if (items != value) {
            items = value
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(ViewBindingUtils.inflate(parent, CardBinding::inflate))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class MenuViewHolder(binding: CardBinding) : BindingViewHolder(binding)

}
