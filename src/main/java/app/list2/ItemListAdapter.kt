/*
 * Base RecyclerView adapter that holds an untyped item list and sends row clicks to one optional
 * listener. onBindViewHolder stores the position in the row view's tag and attaches one shared
 * click handler. On a click, that tag is read back to look up the item. Subclasses that override
 * onBindViewHolder must call it for clicks to work.
 */
package app.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(view: View?, item: Any?)
    }

    protected val items: MutableList<Any?> = ArrayList()
    private var listener: ItemClickListener? = null
    /**
     * The contents are copied into the adapter's own list, and the whole view is refreshed.
     */
    fun setItems(items: List<Any?>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { v -> onItemClicked(this, v) }

    companion object {
        /**
         * Clicks are ignored while no listener is set. The item is looked up by the tag that
         * onBindViewHolder stored.
         */
        private fun onItemClicked(adapter: ItemListAdapter, view: View) {
            val listener = adapter.listener
            if (listener != null) {
                val position = view.tag as Int
                listener.onItemClick(view, adapter.items[position])
            }
        }
    }
}
