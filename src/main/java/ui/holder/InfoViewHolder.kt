/*
 * Shows a TitleItem's title as text in a row inflated from a layout the caller picks. It ignores
 * hashProvider and does not flush pending bindings, so the text is applied on the binding's next
 * scheduled pass.
 */
package ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.image.TextItemBinding
import app.menu.items.TitleItem
import list.HashProvider
import app.list.ListItem
import app.list.PageViewHolder

class InfoViewHolder(private val binding: TextItemBinding) : PageViewHolder(binding.root) {

    override fun bind(item: ListItem, hashProvider: HashProvider?) {
        // Throws ClassCastException if the item is not a TitleItem.
        val contentItem = item as TitleItem
        bindItem(contentItem, hashProvider)
    }

    fun bindItem(item: TitleItem, hashProvider: HashProvider?) {
        binding.setText(item.title)
    }

    companion object {
        fun create(viewGroup: ViewGroup, adapterItemLayout: Int) = InfoViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), adapterItemLayout, viewGroup, false)
        )
    }
}
