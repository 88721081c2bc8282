/*
 * Shows one summary row per Order2 from an observable list and forwards plus and minus clicks on a
 * row, with its index, to onChildListener without changing anything locally. Assigning list moves
 * the change callback to the new list and rebuilds all rows. Changed ranges are rebound in place
 * through onProgress, removals drop child views, and all other events rebuild. Child views and
 * list positions are assumed to match one to one.
 */
package ru.t1l.feature.basket.orders.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import app.basket.databinding.BasketSummaryBinding
import app.resource.ids.BasketOrdersBindingIds
import app.resource.ids.Ids2
import app.resource.ids.StringIds
import app.ui.callback.ProgressCallback
import order.Order2

class OrdersLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attributeSet, defStyle), ProgressCallback {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private val margin = context.resources.getDimensionPixelSize(StringIds.firstId)

    private val trackedViews = HashSet<View>()

    var onChildListener: OnOrderListener? = null

    /**
     * Rebinds the existing child at index to the list's current order, keeping the view and its
     * listener; it relies on that child having been inflated with a BasketSummaryBinding.
     */
    override fun onProgress(index: Int) {
        list?.let { items ->
            val order = items[index]
            val binding =  DataBindingUtil.getBinding<BasketSummaryBinding>(getChildAt(index))
            binding?.apply {
                setSummary(order)
            }
        }
    }

    /**
     * Clears both the children and trackedViews so the two stay in step, then inflates one row per
     * order.
     */
    override fun onDismiss() {
        removeAllViews()
        trackedViews.clear()
        val itemsQty = list?.size ?: 0
        list?.forEachIndexed { index, it ->
            val itemBinding =
                DataBindingUtil.inflate<BasketSummaryBinding>(
                    LayoutInflater.from(context),
                    BasketOrdersBindingIds.orderItem, this, false
                )
            itemBinding.setSummary(it)
            val itemMargin = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Only the last row gets a bottom margin, e.g. with 2 orders only index 1 does.
                setMargins(margin, margin, margin, if (index == itemsQty - 1) margin else 0)
            }

            addView(itemBinding.root, LinearLayout.LayoutParams(itemMargin))

            itemBinding.setClickListener(View.OnClickListener { view ->
                val kitIndex = indexOfChild(itemBinding.root)
                val isIncrement = view.id == Ids2.countUp
                val isDecrement = view.id == Ids2.countDown

                if (isIncrement) {
                    onChildListener?.onIncrement2(kitIndex)
                } else if (isDecrement) {
                    onChildListener?.onDecrement2(kitIndex)
                }
            })
        }

    }

    /**
     * Not an inner class, so it reaches the layout only through the target, which must also be a
     * ProgressCallback.
     */
    class OrdersListCallback(
        private val target: ViewGroup
    ) : ObservableList.OnListChangedCallback<ObservableList<Order2>>(){

        override fun onChanged(sender: ObservableList<Order2>?) {
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeChanged(
            sender: ObservableList<Order2>?,
            positionStart: Int,
            itemCount: Int
        ) {
            // Rebinds each changed position in turn, e.g. start 3, count 2 updates rows 3 and 4.
            repeat(itemCount) {
                (target as ProgressCallback).onProgress(positionStart+it)
            }
        }

        override fun onItemRangeInserted(
            sender: ObservableList<Order2>?,
            positionStart: Int,
            itemCount: Int
        ) {
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeMoved(
            sender: ObservableList<Order2>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            (target as ProgressCallback).onDismiss()
        }

        override fun onItemRangeRemoved(
            sender: ObservableList<Order2>?,
            positionStart: Int,
            itemCount: Int
        ) {
            // Removing at the same position repeatedly drops the whole range as later rows shift
            // down; each call goes through the overridden removeViewAt below.
            repeat(itemCount){
                target.removeViewAt(positionStart)
            }
        }
    }

    /**
     * Declared before list, so it is already initialized when the list setter first registers it.
     */
    private val listCallback = OrdersListCallback(this)

    var list: ObservableList<Order2>? = null
        set(items) {
            field?.removeOnListChangedCallback(listCallback)
            field = items
            field?.addOnListChangedCallback(listCallback)
            onDismiss()
        }

    /**
     * Looks up the child before removal so the same view can then be removed from trackedViews.
     */
    override fun removeViewAt(index: Int) {
        val view = getChildAt(index)
        super.removeViewAt(index)
        trackedViews.remove(view)

    }

    interface OnOrderListener {
        fun onIncrement2(orderIndex: Int)
        fun onDecrement2(orderIndex: Int)
    }
}
