/*
 * Shows every item in one layout. Each holder is inflated from the SINGLE_TEXT binding whatever
 * the viewType, and onBindViewHolder sends binding through bindAt. bindAt asserts that the item is
 * non-null, so a null entry throws NullPointerException.
 */
package app.constants

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding3
import app.phone.ItemListAdapter
import app.ui.ViewBindingUtils
import databinding.BindingViewHolder

class SingleTypeAdapter: ItemListAdapter() {

    class SingleTypeHolder(binding: SingleTextBinding3) : BindingViewHolder(binding)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTypeHolder {
        val binding = ViewBindingUtils.inflateBinding<SingleTextBinding3>(parent, CartBindingIds.SINGLE_TEXT)
        return SingleTypeHolder(binding as SingleTextBinding3)
    }

    fun bindAt(holder: SingleTypeHolder, position: Int) {
        holder.bind(items[position]!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindAt(holder as SingleTypeHolder, position)


}
