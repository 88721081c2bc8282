/*
 * Turns an order's item list into child rows inside a `LinearLayoutCompat`, rebuilding every row
 * whenever `items` is assigned. Each row is inflated from one item layout, gets the item's name
 * and count, and has its other two text views cleared.
 */
package ru.t1l.feature.profile.order.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.di.order.OrderItemModel
import ru.t1l.feature.profile.order.R

internal class OrdersLinearLayout : LinearLayoutCompat {

    /**
     * Each assignment, including null, rebuilds all children at once; null leaves the layout
     * empty.
     */
    var items: List<OrderItemModel>? = null
        set(value) {
            field = value
            populateViews()
        }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet, defStyle
    )

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private fun populateViews() {
        // Clearing all children first keeps repeated assignments from appending duplicate rows.
        removeAllViews()

        items?.forEach {
            addView(
                LayoutInflater.from(context).inflate(R.layout.profile_order_item, this@OrdersLinearLayout, false)
                    .apply {
                        findViewById<TextView>(R.id.nameView).text = it.name
                        findViewById<TextView>(R.id.countView).text = it.count
                        // Detail and extra texts are blanked so rows never show placeholder text
                        // from the layout.
                        findViewById<TextView>(R.id.detailView).text = ""
                        findViewById<TextView>(R.id.extraView).text = ""
                        // Rows fill the layout's width and wrap their own height.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
            )
        }
    }
}
