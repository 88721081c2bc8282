/*
 * Binds the image of an ImageItem into the url variable of a row inflated from a layout the caller
 * picks; hashProvider plays no part.
 */
package ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.image.ImageItemBinding
import app.menu.items.ImageItem
import list.HashProvider
import app.list.ListItem
import app.list.PageViewHolder

class SimpleViewHolder private constructor(private val binding: ImageItemBinding) :
    PageViewHolder(binding.root) {

    /**
     * The cast throws ClassCastException for any other ListItem type.
     */
    override fun bind(item: ListItem, hashProvider: HashProvider?) = bindItem(item as ImageItem, hashProvider)

    fun bindItem(item: ImageItem, hashProvider: HashProvider?) {
        binding.setUrl(item.image)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the view itself, and a view that already
         * has a parent would be rejected.
         */
        fun create(viewGroup: ViewGroup, itemLayoutId: Int) = SimpleViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), itemLayoutId, viewGroup, false))
    }
}
