/*
 * Gives each tab in a horizontal RecyclerView left and right insets, using a full spacing on the
 * outer edges of the strip and a quarter spacing between neighbours. The spacing is read once from
 * resources when the decoration is built.
 */
package ru.t1l.feature.dishlist.ui.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import res.DimenIds

class ItemSpacingDecoration(itemView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val spacing: Int = itemView.resources.getDimensionPixelSize(DimenIds.ITEM_SPACING)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)

        // With a spacing of 16px, the first tab gets 16 left and 4 right, middle tabs get 4 and 4,
        // and the last tab gets 4 left and 16 right. A strip with a single item matches the
        // first-item case only.
        if (position == 0) {
            outRect.left = spacing
            outRect.right = (outRect.left / 4f).toInt()
        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.left = (spacing / 4f).toInt()
            outRect.right = spacing
        } else {
            outRect.left = (spacing / 4f).toInt()
            outRect.right = (spacing / 4f).toInt()
        }
    }

}
