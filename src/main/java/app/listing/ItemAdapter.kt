/*
 * Shows a mixed list of headings and items in a RecyclerView. Each element's type picks the layout
 * and holder kind in onCreateViewHolder. onBindViewHolder then fills a holder only when the holder
 * kind and element kind match. Clicks on items report the item id to the optional listener.
 */
package app.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.DishLayoutIds

class ItemAdapter(
    private var items: List<ListItem>,
    private var listener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The type number links a list element to a holder: 0 gives BasicViewHolder, 1 gives
        // TextViewHolder, and any other value gives ItemViewHolder.
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // BasicViewHolder and any mismatched holder-element pair are left unbound.
        when {
            holder is ItemViewHolder && item is Item -> {
                holder.titleView?.text = item.name
                // The listener is read when the click happens, so a null listener means the click
                // does nothing.
                holder.itemView.setOnClickListener { listener?.onItemClick(item.id) }
                holder.setChecked(item.count > 0)
                // A count of 1 shows the check icon with an empty label. A count of 3 shows "x3".
                holder.countView?.text = if (item.count > 1) "x${item.count}" else ""
                // Items that cannot be added are still shown but are disabled.
                holder.itemView.isEnabled = item.canAdd
            }
            holder is TextViewHolder && item is GroupItem -> {
                holder.label?.text = item.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                BasicViewHolder(
                    layoutInflater.inflate(
                        DishLayoutIds.BASIC,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                TextViewHolder(
                    layoutInflater.inflate(
                        DishLayoutIds.TEXT,
                        parent,
                        false
                    )
                )
            }
            else -> {
                ItemViewHolder(
                    layoutInflater.inflate(
                        DishLayoutIds.ITEM,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
