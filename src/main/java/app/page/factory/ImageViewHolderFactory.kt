/*
 * Creates a simple holder on each call, using the given parent and the layout id fixed at
 * construction.
 */
package app.page.factory

import android.view.ViewGroup
import app.list.PageViewHolder
import app.list.ViewHolderFactory
import ui.holder.SimpleViewHolder

class ImageViewHolderFactory(
    private val layoutId: Int
) : ViewHolderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): PageViewHolder {
        return SimpleViewHolder.create(parent, layoutId)
    }
}
