/*
 * Holds a heading row's text view. It is null when the layout lacks that id or the view there is
 * not a TextView, and only this holder can reassign it.
 */
package app.listing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var label: TextView? = view.findViewById<View>(ViewIds.TEXT) as? TextView
        private set
}
