/*
 * Shows a list of ProfileData.BasketItem2 entries in a RecyclerView, each row inflated from
 * Layouts.profileUserAddress through data binding. On each bind the holder gets the entry and a
 * handler that forwards a remove request, with the row's position and view, to the outside
 * listener. setItems swaps in a whole new list and redraws every row, while removeItem drops one
 * entry and notifies only that removal.
 */
package ru.t1l.feature.profile.settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import profile.settings.binding.ProfileUserAddressBinding
import userdata.Layouts
import app.profile.ProfileData

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<ProfileData.BasketItem2> = mutableListOf()
    var listener: ItemRemoveListener? = null

    interface OnRemoveListener {
        fun remove()
    }

    interface ItemRemoveListener {
        fun onRemove(position:Int, view: View)
    }

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside 0 until items.size.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setItems(items:List<ProfileData.BasketItem2>) {
        this.items.clear()
        // Takes a copy of the argument, so later changes to the caller's list do not reach the
        // adapter.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun bindItem(holder: BindingViewHolder, position: Int) {
        // The handler captures the position passed to this bind, not a position looked up when
        // remove is called.
        holder.bind(items[position],object : OnRemoveListener{
            override fun remove() {
                listener?.onRemove(position,holder.itemView)
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder.
        bindItem(holder as BindingViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ProfileUserAddressBinding>(
            LayoutInflater.from(parent.context), Layouts.profileUserAddress, parent, false)
        return BindingViewHolder(binding)
    }

    class BindingViewHolder(
        private val binder: ProfileUserAddressBinding
    ) : RecyclerView.ViewHolder(binder.root) {

        fun bind(
            address: ProfileData.BasketItem2,
            handler: OnRemoveListener
        ) {
            // The entry goes to the layout's viewModel variable and the handler to its handler
            // variable; the layout decides when remove is called.
            binder.setViewModel(address)
            binder.setHandler(handler)
        }
    }
}
