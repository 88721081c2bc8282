/*
 * Creates a new horizontal list holder on each call, passing the parent and the layout id fixed at
 * construction.
 */
package app.page.factory

import android.view.ViewGroup
import app.list.PageViewHolder
import app.list.ViewHolderFactory
import ui.holder.HorizontalListViewHolder

class DishHeaderHolderFactory(
    private val layoutId: Int
) : ViewHolderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): PageViewHolder {
        return HorizontalListViewHolder.create(parent, layoutId)
    }
}
