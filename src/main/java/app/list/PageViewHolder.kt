/*
 * Base view holder for MixedPageAdapter, which binds a list item with an optional HashProvider.
 */
package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import list.HashProvider

abstract class PageViewHolder (view: View) : RecyclerView.ViewHolder(view) {
	abstract fun bind(item: ListItem, hashProvider: HashProvider?)
}
