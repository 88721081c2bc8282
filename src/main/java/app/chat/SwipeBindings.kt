package app.chat

import android.view.View
import app.ui.state.ChatListItem as MessageModel
import ru.rambler.libs.swipe_layout.SwipeLayout
import swipe.SwipeListener

object SwipeBindings {

    fun applySwipeState(
        layout: SwipeLayout,
        item: MessageModel,
        selectedItem: MessageModel?,
        view: View,
    ) {
        syncSwipeState(layout, item, selectedItem, view)
    }

    fun setSwipeCallback(
        layout: SwipeLayout,
        action: () -> MessageModel?,
        onSwipe: (MessageModel?) -> Unit,
    ) {
        attachSwipeListener(layout, action, onSwipe)
    }

    // Only the selected item stays swiped open; any other item is closed
    private fun syncSwipeState(
        layout: SwipeLayout,
        item: MessageModel,
        selectedItem: MessageModel?,
        view: View,
    ) {
        // A non-zero offset on an unselected row is reset with layout.reset().
        if (item != selectedItem) {
            if (layout.offset != 0)
                layout.reset()
        } else if (item.observedField.get() == true) {
            // Opens the row by the button width, for example -120 for 120px buttons. An offset
            // that is already non-zero is left alone.
            if (layout.offset == 0)
                layout.offset = -view.width
        }
    }

    private fun attachSwipeListener(
        layout: SwipeLayout,
        action: () -> MessageModel?,
        onSwipe: (MessageModel?) -> Unit,
    ) {
        layout.setOnSwipeListener(object : SwipeListener() {
            override fun onSwiped(swipeLayout: SwipeLayout, closing: Boolean) {
                // closing reports null; opening reports the currently bound item.
                onSwipe(if (closing) null else action())
            }
        })
    }
}
