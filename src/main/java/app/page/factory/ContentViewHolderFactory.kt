/*
 * Creates a link text holder on each call, giving every one the same layout id and movement method
 * fixed at construction.
 */
package app.page.factory

import android.text.method.MovementMethod
import android.view.ViewGroup
import app.list.PageViewHolder
import app.list.ViewHolderFactory
import ui.holder.LinkTextViewHolder

class ContentViewHolderFactory(
    private val layoutId: Int,
    private val movementMethod: MovementMethod
) : ViewHolderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): PageViewHolder {
        return LinkTextViewHolder.create(parent, layoutId, movementMethod)
    }
}
