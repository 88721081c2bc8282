/*
 * Holds the title, check icon and count views of an item row. Each view is found by id and is null
 * if it is missing or of another widget type. setChecked shows or hides the icon and records the
 * new state.
 */
package app.listing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView? = view.findViewById<View>(ViewIds.TEXT) as? TextView
    private var checked = false
    private val iconView: ImageView? = view.findViewById<View>(ViewIds.ICON) as? ImageView
    val countView: TextView? = view.findViewById<View>(ViewIds.COUNT) as? TextView

    fun setChecked(checked: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes up no space in the row.
        iconView?.apply { this.visibility = if (checked) View.VISIBLE else View.GONE }
        this.checked = checked
    }

}
