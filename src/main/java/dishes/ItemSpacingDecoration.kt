/*
 * Sets the padding around search list rows by view type. Counter rows get side margins, plus top
 * spacing when they are first. Recycler-text rows get vertical spacing that is halved except at
 * the top of the list. Dish cards are laid out in two columns, each with edgeSpacing on its outer
 * side and half of gapSpacing on its inner side. All sizes are converted from dp once, when the
 * decoration is created.
 */
package dishes

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.DensityUtils.dpToPx
import layouts.SearchAdapterIds

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val verticalSpacing: Int = dpToPx(16f).toInt()
    private val topSpacing: Int = dpToPx(8f).toInt()
    private val gapSpacing: Int = dpToPx(5f).toInt()
    private val edgeSpacing: Int = dpToPx(10f).toInt()
    private val itemSpacing: Int = edgeSpacing

    // Counts the dish items directly before this one to tell its column in the two-column grid.
    private fun isEvenColumn(parent: RecyclerView, view: View): Boolean {
        var column = 0
        var position = parent.getChildAdapterPosition(view) - 1

        // For example, with three dish rows just before this one, column ends at 3, so the card is
        // odd and goes on the right. The count stops at the first non-dish row, so each run of
        // dishes starts again in the left column. A view with no adapter position starts at -2,
        // skips the loop and counts as even.
        while (position >= 0 && parent.adapter?.getItemViewType(position) == SearchAdapterIds.DISH) {
            column++
            position--
        }

        return column % 2 == 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)

        when (viewHolder.itemViewType) {
            SearchAdapterIds.COUNTER -> {
                outRect.top = if (viewHolder.adapterPosition == 0) topSpacing else 0
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing
            }
            SearchAdapterIds.RECYCLER_TEXT -> {
                // The first row gets the full 16dp on top, and later rows get 8dp. Two adjacent
                // rows then sum to 16dp, from 8dp of bottom plus 8dp of top.
                outRect.top = verticalSpacing / (if (viewHolder.adapterPosition == 0) 1 else 2)
                outRect.bottom = verticalSpacing / 2
            }
            SearchAdapterIds.DISH -> if (itemSpacing > 0) {
                outRect.top = gapSpacing
                val isEven = isEvenColumn(parent, view)
                // The left card takes edgeSpacing on its left and gapSpacing / 2 on its right, and
                // the right card mirrors this. The two inner halves together make roughly one
                // gapSpacing between cards, since the integer division can drop a pixel.
                outRect.left = if (isEven) edgeSpacing else gapSpacing / 2
                outRect.right = if (isEven) gapSpacing / 2 else edgeSpacing
            }
        }
    }
}
