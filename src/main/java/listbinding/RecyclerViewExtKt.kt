/*
 * Binding helpers that push lists into a RecyclerView, creating and attaching the expected adapter
 * type on first use and reusing it afterwards. A null list is submitted as empty. The checkout
 * variants turn off change animations when they create the adapter.
 */
@file:JvmName("RecyclerViewExtKt")

package listbinding

import androidx.recyclerview.widget.RecyclerView
import app.constants.DishListAdapter
import app.constants.SingleTypeAdapter
import app.ui.items.CheckoutItem
import app.phone.ListDiffCallback

fun submitList(recyclerView: RecyclerView, list: MutableList<CheckoutItem>?) {
    // A missing adapter, or one of another type, is replaced by a new DishListAdapter.
    var listAdapter = recyclerView.adapter as? DishListAdapter
    if (listAdapter == null) {
        listAdapter = DishListAdapter()
        recyclerView.adapter = listAdapter
        val animator = recyclerView.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0L
        }
    }
    val args = list ?: emptyList()
    listAdapter.submitItems(args)
}

fun submitSimpleList(recyclerView: RecyclerView, list: List<ListDiffCallback.DiffItem>?) {
    var listAdapter = recyclerView.adapter as? SingleTypeAdapter
    if (listAdapter == null) {
        listAdapter = SingleTypeAdapter()
        recyclerView.adapter = listAdapter
    }
    val args = list ?: emptyList()
    listAdapter.submitItems(args)
}

fun submitListAndNotify(recyclerView: RecyclerView, list: MutableList<CheckoutItem>?) {
    var listAdapter = recyclerView.adapter as? DishListAdapter
    if (listAdapter == null) {
        listAdapter = DishListAdapter()
        recyclerView.adapter = listAdapter
        val animator = recyclerView.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0L
        }
    }
    // Copies into a new ArrayList, so later changes to the caller's list do not reach the adapter.
    val args = ArrayList<CheckoutItem>(list ?: emptyList())
    listAdapter.submitItems(args)
    val markerIndex = findFirstMarkerIndex(args)
    // -1 means there is no payment-card row. With [A, Card, Card], only index 1 is refreshed.
    if (markerIndex != -1) {
        listAdapter.notifyItemChanged(markerIndex)
    }
}

fun findFirstMarkerIndex(items: List<CheckoutItem>): Int {
    for (i in items.indices) {
        if (items[i] is CheckoutItem.PaymentCardItem) {
            return i
        }
    }
    return -1
}
