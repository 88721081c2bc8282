/*
 * Binds a ContentItem as the view model of a text row, together with a MovementMethod. The private
 * constructor makes create the only way in. The MovementMethod passed to create is stored in the
 * holder and applied again on each bind.
 */
package ui.holder

import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.image.ViewModelBinding
import app.menu.items.ContentItem
import list.HashProvider
import app.list.ListItem
import app.list.PageViewHolder

class LinkTextViewHolder private constructor(
    private val binding: ViewModelBinding,
    private val movementMethod: MovementMethod
) : PageViewHolder(binding.root) {

    override fun bind(item: ListItem, hashProvider: HashProvider?) = bindItem(item as ContentItem, hashProvider)

    fun bindItem(item: ContentItem, hashProvider: HashProvider?) {
        binding.setViewModel(item)
        binding.setMovementMethod(movementMethod)
        // Flushed at once so the item and movement method are in place before layout.
        binding.executePendingBindings()
    }

    companion object {
        fun create(viewGroup: ViewGroup, itemLayoutId: Int, movementMethod: MovementMethod) =
            LinkTextViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), itemLayoutId, viewGroup, false),
                movementMethod
            )
    }
}
