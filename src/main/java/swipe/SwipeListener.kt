package swipe

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Reduces SwipeLayout's listener to one call: onSwiped when a drag starts, with closing true when
 * the row moves right (closing) and false when it moves left (opening).
 */
abstract class SwipeListener : SwipeLayout.OnSwipeListener {

    abstract fun onSwiped(swipeLayout: SwipeLayout, closing: Boolean)

    override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {
        onSwiped(swipeLayout, moveToRight)
    }

    override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {}

    override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {}

    override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
}
