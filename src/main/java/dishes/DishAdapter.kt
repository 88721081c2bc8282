/*
 * Shows MenuItem2 rows in a RecyclerView, where every row the adapter reports has the DISH view
 * type. setItems diffs the incoming list against the held one through DishDiffCallback, replaces
 * the list, then dispatches the changes. getItemViewType turns each item into a view type id, and
 * onCreateViewHolder inflates the binding for that id into the matching holder class, throwing on
 * an id it does not know. onBindViewHolder then hands each dish to its DishViewHolder.
 */
package dishes

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBaseBinding
import app.databinding.ItemBaseBinding
import app.databinding.MovementBinding
import app.databinding.RecyclerTextBinding
import app.databinding.TextBaseBinding
import app.ui.ViewBindingUtils
import databinding.BindingViewHolder
import layouts.SearchAdapterIds

internal class DishAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MenuItem2> = emptyList()

    fun setItems(value: List<MenuItem2>) {
        // The diff must be computed before items is replaced, because the callback compares the
        // incoming list with the old one. items must be set before dispatchUpdatesTo, so any binds
        // caused by the dispatched changes read the new list.
        DiffUtil.calculateDiff(DishDiffCallback(value, items)).also {
            items = value
            it.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MenuItem2.Dish2 -> SearchAdapterIds.DISH
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MenuItem2.Dish2 -> bindDish(viewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SearchAdapterIds.IMAGE_TEXT -> ImageTextViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
            SearchAdapterIds.MOVEMENT -> MovementViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
            SearchAdapterIds.COUNTER -> CounterViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
            SearchAdapterIds.RECYCLER_TEXT -> RecyclerTextViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
            SearchAdapterIds.DISH -> DishViewHolder(ViewBindingUtils.inflateBinding(parent, viewType))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    private fun bindDish(viewHolder: RecyclerView.ViewHolder, item: MenuItem2.Dish2) {
        // This works only because onCreateViewHolder builds a DishViewHolder for the DISH type;
        // any other holder here throws ClassCastException.
        viewHolder as DishViewHolder
        viewHolder.bind(item)
    }

    class RecyclerTextViewHolder(binding: RecyclerTextBinding) : BindingViewHolder(binding)

    class DishViewHolder(binding: ItemBaseBinding) : BindingViewHolder(binding)

    class ImageTextViewHolder(binding: ImageTextBaseBinding) : BindingViewHolder(binding)

    class CounterViewHolder(binding: TextBaseBinding) : BindingViewHolder(binding)

    /**
     * The new list comes first and the old list second, which is the order setItems passes them
     * in.
     */
    class DishDiffCallback(
        private val newItems: List<MenuItem2>,
        private val oldItems: List<MenuItem2>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].isSameItem(newItems[newItemPosition])
        }

        /**
         * This is the data-class equality of Dish2, which covers every constructor property,
         * including count, isAdded and the three callbacks.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    class MovementViewHolder(binding: MovementBinding) : BindingViewHolder(binding)
}
