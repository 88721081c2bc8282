/*
 * Wraps a view with no bindings, used by ItemAdapter for view type 0.
 */
package app.listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BasicViewHolder(view: View) : RecyclerView.ViewHolder(view)
