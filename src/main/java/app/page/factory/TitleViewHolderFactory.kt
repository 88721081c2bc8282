/*
 * Creates an info holder on each call, using the given parent and the layout id fixed at
 * construction.
 */
package app.page.factory

import android.view.ViewGroup
import app.list.PageViewHolder
import app.list.ViewHolderFactory
import ui.holder.InfoViewHolder

class TitleViewHolderFactory(
    private val layoutId: Int
) : ViewHolderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): PageViewHolder {
        return InfoViewHolder.create(parent, layoutId)
    }
}
