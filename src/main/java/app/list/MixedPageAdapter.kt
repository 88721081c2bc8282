/*
 * Shows a mixed list in a RecyclerView and picks a view holder for each item through factories
 * keyed by view type. Each item's id serves as its view type, so onCreateViewHolder looks that id
 * up in the factory map and throws for an unknown one. Binding passes the item together with an
 * optional HashProvider, found by the item's simple class name in extraFactories.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import list.HashProvider

class MixedPageAdapter(private val viewHolderFactories: Map<Int, ViewHolderFactory>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val items: MutableList<ListItem> = ArrayList()
	var extraFactories: Map<String, HashProvider>? = null

	private fun bindItem(holder: PageViewHolder, position: Int) {
		val item = items[position]
		holder.bind(item, extraFactories?.get(item.javaClass.simpleName))
	}

	/**
	 * The base adapter sends payload binds on to the two-argument onBindViewHolder, so payloads
	 * are ignored and every update becomes a full bind.
	 */
	private fun bindItemWithPayloads(holder: PageViewHolder, position: Int, payloads: MutableList<Any>) {
		super.onBindViewHolder(holder, position, payloads)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
		return viewHolderFactories[viewType]?.createViewHolder(parent) ?: throw IllegalStateException("can't find PageViewHolderFactory by viewType: $viewType")
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].id
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		bindItem(holder as PageViewHolder, position)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		bindItemWithPayloads(holder as PageViewHolder, position, payloads)
	}

}
