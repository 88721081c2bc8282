/*
 * RecyclerView adapter that shows ListItem rows from one layout, with the formatted date as title
 * and the number-and-sum subtitle. A tap on the action view goes to clickListener and a tap on the
 * whole row goes to longClickListener, both with the item's key and hash. While a listener is
 * null, its taps do nothing.
 */
package catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

class CatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: DishDetails? = null
    var longClickListener: SettingsStore? = null

    private var items: List<ListItem> = emptyList()


    /**
     * Replaces the whole list and redraws every row with no diffing, so per-row animations are
     * lost.
     */
    fun setItems(items: List<ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return  ItemViewHolder(
            layoutInflater.inflate(
                R.layout.item_catalog,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every view type.
        bindItem(holder as ItemViewHolder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        items[position].also { item ->
            holder.titleView.text = item.formattedDate
            holder.subtitleView.text = item.subtitle
            holder.actionView.setOnClickListener {
                clickListener?.onActionClick(item.key, item.hash) }
            holder.itemView.setOnClickListener {
                longClickListener?.onItemClick(item.key, item.hash) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
