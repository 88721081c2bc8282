/*
 * Holds one catalog row's title, subtitle and action views, looked up once when the holder is
 * created rather than on each bind.
 */
package catalog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = itemView.findViewById<TextView>(R.id.titleView)
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.subtitleView)
    val actionView: View = itemView.findViewById<View>(R.id.actionView)
}
