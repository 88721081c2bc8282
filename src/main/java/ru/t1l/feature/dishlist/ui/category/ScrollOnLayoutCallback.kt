package ru.t1l.feature.dishlist.ui.category

/**
 * On the first layout pass, schedules a scroll that centers the item at [position]
 * within the fragment's view, then unregisters itself.
 */
class ScrollOnLayoutCallback(
    private val lm: OffsetLinearLayoutManager,
    private val position: Int,
    private val fragment: CategoryFragment,
    private val itemWidth: Int,
    private val itemSpacing: Int
) : OffsetLinearLayoutManager.OnLayoutCompleteListener {

    override fun onLayoutComplete() {
        val w = fragment.requireView().width
        // Centers the item, allowing for the spacing/4 left inset. Example: width 1080, item 200,
        // spacing 40 gives 540 - 100 - 10 = 430.
        val offset = (w / 2) - (itemWidth / 2) - (itemSpacing / 4)
        lm.setPendingScroll(position, offset)
        // Unregisters so only the first layout pass recenters.
        lm.setOnLayoutCompleteListener(null)
    }
}
