/*
 * Shows list items as dish rows. Each view holder inflates the dish layout through data binding.
 * Binding a row first runs the base adapter's bind logic, then hands the row its Action.
 */
package app.menu.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.action.Action
import app.list2.ItemListAdapter
import app.ui.image.ActionItemBinding as DishItemBinding
import resource.ids2.LayoutIds

class DishListAdapter : ItemListAdapter() {

    class DishViewHolder internal constructor(val binding: DishItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row to the parent itself.
         */
        val binding: DishItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.dishItem,
            parent,
            false
        );
        return DishViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DishViewHolder, position)
    }

    fun bindItem(holder: DishViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every item must be an Action, or this cast throws ClassCastException.
        holder.binding.setAction(items[position] as Action)
    }
}
