/*
 * ViewPager that advances pages on a timer posted to its own queue. The delay comes from the
 * period attribute in milliseconds, and the default of 0 turns the timer off. Scrolling starts on
 * attach, on setAdapter and when a touch lifts. It stops when a touch moves or on detach. The
 * scheduled flag lets a restart remove a pending task first.
 */
package ru.t1l.lib.widget.autoscrollviewpager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import res.Attrs

/**
 * View pager
 */
class AutoScrollViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    private var scheduled = false

    var period: Int = 0

    init {
        context.obtainStyledAttributes(attributeSet, Attrs.styleable).apply {
            period = getInt(Attrs.period, period)
            recycle()
        }

        setOnTouchListener { view, event -> onTouch(this, view, event) }
    }

    private fun onTouch(pager: ViewPager, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                Log.d(pager.javaClass.simpleName, "ACTION_UP")
                startScrolling()
                view.performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(pager.javaClass.simpleName, "ACTION_MOVE")
                stopScrolling()
            }
        }

        // Delegates to the pager's own touch handling, so manual swiping is unaffected by the
        // timer logic above.
        return view.onTouchEvent(event)
    }

    private val scrollTask = object : Runnable {
        override fun run() {
            val adapter = adapter
            val count = adapter?.count ?: 0
            // With 0 or 1 page the task neither moves nor reposts itself, so the chain ends.
            if (count > 1) {
                // Wraps around: with 3 pages the items go 0→1→2→0. Each step reposts the task with
                // the same period.
                currentItem = if (currentItem != count - 1) currentItem + 1 else 0
                postDelayed(this, period.toLong())
            }
        }
    }

    private fun startScrolling() {
        // A period of 0 never schedules anything, whatever triggers the start.
        if (period == 0) return

        // Removing first keeps at most one pending task, so repeated ACTION_UP events do not speed
        // up the cycle.
        if (scheduled) removeCallbacks(scrollTask)

        scheduled = true
        postDelayed(scrollTask, period.toLong())
    }

    private fun stopScrolling() {
        removeCallbacks(scrollTask)
        scheduled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScrolling()
    }

    override fun onDetachedFromWindow() {
        stopScrolling()
        super.onDetachedFromWindow()
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        startScrolling()
    }
}
