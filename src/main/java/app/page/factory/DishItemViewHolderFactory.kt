/*
 * Creates a new content holder on each call from the parent view group and the layout id fixed at
 * construction.
 */
package app.page.factory

import android.view.ViewGroup
import app.list.PageViewHolder
import app.list.ViewHolderFactory
import ui.holder.ContentViewHolder

class DishItemViewHolderFactory(
    private val layoutId: Int
) : ViewHolderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): PageViewHolder {
        return ContentViewHolder.create(parent, layoutId)
    }
}
