/*
 * RecyclerView adapter that shows a fixed list of RestaurantItem in RestaurantView rows and tracks
 * one selected id. A click stores the item's id and redraws every row so only the matching one is
 * marked selected. It then posts to the clicked row's view, which reports the id to the optional
 * selection listener.
 */
package app.restaurant

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import restaurant.RestaurantItem
import ru.t1l.lib.widget.restaurantview.RestaurantView

class RestaurantAdapter(
    private var selectedId: Int,
    private val items: List<RestaurantItem>,
    private val listener: RestaurantSelectionListener?
) : RecyclerView.Adapter<RestaurantViewHolder>() {

    private fun onItemClick(adapter: RestaurantAdapter,
                            item: RestaurantItem,
                            holder: RestaurantViewHolder,
                            view: View) {
        adapter.selectedId = item.id
        // This is a full refresh because the position of the previously selected row is not
        // tracked.
        adapter.notifyDataSetChanged()
        // Posting runs the listener on a later main-thread pass instead of inside the click
        // handler.
        holder.itemView.post { adapter.dispatchSelection(adapter, item) }
    }

    private fun dispatchSelection(adapter: RestaurantAdapter, item: RestaurantItem) {
        adapter.listener?.onRestaurantSelected(item.id)
    }

    private fun bindItem(holder: RestaurantViewHolder, position: Int) = holder.run {
        val item: RestaurantItem = items[position]
        bind(item)
        itemView.setOnClickListener {
            onItemClick(adapter = this@RestaurantAdapter,
                item = item, holder = this@run, view = it)
        }
        // Set on every bind because holders are reused, and a row that was selected before must be
        // cleared.
        itemView.isSelected = (item.id == selectedId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val view: RestaurantView = RestaurantView(parent.context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RestaurantViewHolder((view))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
