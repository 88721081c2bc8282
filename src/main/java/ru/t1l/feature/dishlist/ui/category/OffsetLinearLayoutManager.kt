/*
 * Extends LinearLayoutManager so a scroll to a position with a pixel offset can be requested
 * before any items exist and applied once a layout pass has items. An optional listener runs at
 * the start of every layout pass, which lets a callback such as ScrollOnLayoutCallback set the
 * pending scroll in that same pass.
 */
package ru.t1l.feature.dishlist.ui.category

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies a scroll requested through [setPendingScroll] on the next layout pass.
 */
class OffsetLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * -1 in both fields means no scroll is pending, so an offset below 0 is never applied.
     */
    private var pendingOffset = -1
    private var pendingPosition = -1
    private var onLayoutCompleteListener: OnLayoutCompleteListener? = null

    fun setOnLayoutCompleteListener(listener: OnLayoutCompleteListener?) {
        onLayoutCompleteListener = listener
    }

    fun setPendingScroll(position: Int, itemOffset: Int) {
        pendingOffset = itemOffset
        pendingPosition = position
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The listener runs before the pending check, so a scroll it requests takes effect during
        // this same pass.
        onLayoutCompleteListener?.onLayoutComplete()
        if (pendingOffset > -1 && (state?.itemCount ?: 0) > 0) {
            scrollToPositionWithOffset(pendingPosition, pendingOffset)
            // Both fields are cleared after use, so each requested scroll is applied once.
            pendingOffset = -1
            pendingPosition = -1
        }
        // super runs last, so the layout starts from the position and offset set just above.
        super.onLayoutChildren(recycler, state)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Clearing the pending scroll here lets the restored scroll position win over any earlier
        // request.
        pendingOffset = -1
        pendingPosition = -1
        super.onRestoreInstanceState(state)
    }

    interface OnLayoutCompleteListener {

        fun onLayoutComplete()
    }
}
