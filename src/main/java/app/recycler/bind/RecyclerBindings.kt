/*
 * Top-level binding helpers, exposed to Java as RecyclerBindings, that hand item lists to a
 * RecyclerView adapter and control a SwipeLayout's reset and right swipe.
 */
@file:JvmName("RecyclerBindings")

package app.recycler.bind

import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageAdapter
import app.chat.PlainMessageAdapter
import app.ui.state.ChatListItem
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Reuses the attached MessageAdapter, or creates and attaches one, then passes the items, with
 * null treated as an empty list.
 */
fun submitItems(recyclerView: RecyclerView, items: List<ChatListItem>?) {
    (recyclerView.adapter as? MessageAdapter ?: MessageAdapter().apply {
        recyclerView.adapter = this
    }).setItems(items ?: emptyList())
}

fun closeSwipeIfRequested(swipeLayout: SwipeLayout, swipeClose: Boolean?) {
    // Animates a reset only when the layout is actually offset and closing was requested; null
    // counts as not requested.
    if (swipeLayout.offset != 0 && swipeClose == true) {
        swipeLayout.animateReset()
    }
}

fun submitSimpleItems(recyclerView: RecyclerView, items: List<Any>?) {
    (recyclerView.adapter as? PlainMessageAdapter ?: PlainMessageAdapter().apply {
        recyclerView.adapter = this
    }).setItems(items ?: emptyList())
}

fun setRightSwipe(swipeLayout: SwipeLayout, enabled: Boolean) {
    swipeLayout.setRightSwipeEnabled(enabled)
}
