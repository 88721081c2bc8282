/*
 * Shows PromoCodeModel entries in a RecyclerView, one data-bound row each: onCreateViewHolder
 * inflates a row, and onBindViewHolder hands the entry at that position to ItemViewHolder.bind.
 */
package app.adapters

import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ids2.LayoutValues
import databinding2.ArticleItemBinding
import promocode.PromoCodeModel

class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {
    /**
     * Shared by every row; must be set before the first bind, since reading an unset lateinit
     * property throws.
     */
    lateinit var movementMethod: MovementMethod

    var items: List<PromoCodeModel> = listOf()
        set(value) {
            field = value
            // Any new list redraws every row, with no per-item diff.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ArticleItemBinding>(
            LayoutInflater.from(parent.context),
            LayoutValues.layoutItemId,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(private val binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(promoCode: PromoCodeModel) {
            binding.setViewState(promoCode)
            binding.setMovementMethod(movementMethod)
            // Applies the bindings now, so a recycled row never briefly shows the previous entry's
            // data.
            binding.executePendingBindings()
        }
    }
}
