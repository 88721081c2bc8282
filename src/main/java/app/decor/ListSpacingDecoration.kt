/*
 * Adds spacing around home screen rows, choosing offsets by the Section type at each adapter
 * position. It does nothing unless the list uses HomeAdapter.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeAdapter
import app.home.model.Section
import app.ui.DensityUtils

class ListSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = DensityUtils.dpToPx(16f).toInt()
    /**
     * This is a third of spacing by integer division: at density 2, spacing is 32 px and this
     * value is 10.
     */
    private val halfSpacing = spacing / 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = (parent.adapter as? HomeAdapter) ?: return
        val position = parent.getChildAdapterPosition(view)

        // A view with no adapter position, -1, gets no offsets.
        if (position == -1)
            return

        when (val section = adapter.items[position]) {
            is Section.Banner -> Unit
            is Section.Menu2 -> {
                outRect.bottom = halfSpacing
                outRect.top = halfSpacing
                // A left cell gets the full gap on its outer edge and the smaller one inward, and
                // a right cell gets the mirror image.
                outRect.left = if (section.isLeftPosition) spacing else halfSpacing
                outRect.right = if (section.isLeftPosition) halfSpacing else spacing
            }
            is Section.Addresses -> {
                if (position == 0) outRect.top = halfSpacing * 2 else outRect.bottom = halfSpacing
            }
        }
    }
}
