/*
 * Binds a DishItem and an optional listener into a row inflated from a layout the caller picks.
 */
package ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ItemBinder
import app.image.CheckoutItemBinding
import app.menu.items.DishItem
import list.HashProvider
import app.list.ListItem
import app.list.PageViewHolder

class ContentViewHolder(private val binding: CheckoutItemBinding) : PageViewHolder(binding.root) {

    /**
     * The cast throws ClassCastException if any other ListItem type is routed here.
     */
    override fun bind(item: ListItem, hashProvider: HashProvider?) = bindItem(item as DishItem, hashProvider)

    fun bindItem(item: DishItem, hashProvider: HashProvider?) {
        binding.setItem(item)
        // The safe cast yields null when the provider is not an ItemBinder, so the row gets no
        // listener instead of failing.
        binding.setListener(hashProvider as? ItemBinder)
        // Flushes now so the row shows the new item before it is laid out.
        binding.executePendingBindings()
    }

    companion object {
        fun create(viewGroup: ViewGroup, itemLayoutId: Int) = ContentViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), itemLayoutId, viewGroup, false)
        )
    }

}
