/*
 * Gives every list item a top margin and equal left and right margins. It also adds a bottom
 * margin to the last item only, so the list ends with the same vertical gap it uses between items.
 */
package app.cart.di

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import resource.ids2.TextIds

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val verticalSpacing = context.resources
        .getDimension(TextIds.titleText)
        .toInt()
    private val horizontalSpacing = context.resources
        .getDimension(TextIds.subtitleText)
        .toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        outRect.top = verticalSpacing
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing

        // For an adapter with 5 items, only position 4 gets the bottom spacing. With a null
        // adapter, the bottom offset is left unchanged.
        if (adapter != null && position == (adapter.itemCount - 1)) {
            outRect.bottom = verticalSpacing
        }
    }
}
