@file:JvmName("RecyclerBindingAdapter")

package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location3.SuggestionItem
import menu.list.NavMenuListAdapter

/**
 * Shows suggestion rows in a list (the address search's suggestions): the list's suggestion adapter
 * is reused, or set up with a vertical layout; null shows no rows.
 */
fun setItems(recyclerView: RecyclerView, items: List<SuggestionItem>?) {
    if (recyclerView.layoutManager == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
    (recyclerView.adapter as? NavMenuListAdapter ?: NavMenuListAdapter().also {
        recyclerView.adapter = it
    }).setItems(items.orEmpty())
}
