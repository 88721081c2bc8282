// Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (Rambler swipe-layout, not served by the
// registry). The children lie side by side: one with layout_gravity right/end sits right of the
// centre child, one with left/start sits left of it, and the offset slides them all sideways. A
// horizontal drag moves the offset up to a side view's width and settles open or closed on release.
package ru.rambler.libs.swipe_layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** moveToRight tells the direction of the finger: true when the offset grows. */
    interface OnSwipeListener {
        fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var rightSwipeEnabled = true
    private var swipeListener: OnSwipeListener? = null
    private var animator: ValueAnimator? = null
    private var downX = 0f
    private var downY = 0f
    private var downOffset = 0
    private var dragging = false
    private var currentOffset = 0

    /** Moves the children at once; a negative offset shows the right view, a positive one the left. */
    var offset: Int
        get() = currentOffset
        set(value) {
            cancelAnimation()
            applyOffset(value)
        }

    /** Back to the initial position at once. */
    fun reset() {
        offset = 0
    }

    /** Back to the initial position in 200 ms. */
    fun animateReset() {
        animateTo(0)
    }

    /** Whether a drag may open the view on the right. */
    fun setRightSwipeEnabled(enabled: Boolean) {
        rightSwipeEnabled = enabled
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        swipeListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutChildren()
    }

    private fun applyOffset(value: Int) {
        currentOffset = value
        layoutChildren()
    }

    private fun sideOf(child: View): Int {
        val gravity = (child.layoutParams as LayoutParams).gravity
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return Gravity.NO_GRAVITY
        return Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
    }

    private fun layoutChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth
            val left = when (sideOf(child)) {
                Gravity.RIGHT -> width + offset
                Gravity.LEFT -> offset - childWidth
                else -> offset + paddingLeft + lp.leftMargin
            }
            val top = paddingTop + lp.topMargin
            child.layout(left, top, left + childWidth, top + child.measuredHeight)
        }
    }

    private fun sideWidth(side: Int): Int {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE && sideOf(child) == side) return child.measuredWidth
        }
        return 0
    }

    private fun clamp(value: Int): Int {
        val min = if (rightSwipeEnabled) -sideWidth(Gravity.RIGHT) else 0
        val max = sideWidth(Gravity.LEFT)
        return value.coerceIn(min, max)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        track(ev) || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val wasDragging = dragging
        if (track(ev) || wasDragging) return true
        return super.onTouchEvent(ev) || ev.actionMasked == MotionEvent.ACTION_DOWN
    }

    /** Follows one gesture; true while it is a horizontal drag of this layout. */
    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    cancelAnimation()
                    parent?.requestDisallowInterceptTouchEvent(true)
                    swipeListener?.onBeginSwipe(this, dx > 0)
                }
                if (dragging) applyOffset(clamp(downOffset + dx.toInt()))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                settle()
                return true
            }
        }
        return dragging
    }

    /** Opens fully when dragged past half of a side view, otherwise closes. */
    private fun settle() {
        val right = sideWidth(Gravity.RIGHT)
        val left = sideWidth(Gravity.LEFT)
        val target = when {
            offset < 0 && right > 0 && -offset > right / 2 -> -right
            offset > 0 && left > 0 && offset > left / 2 -> left
            else -> 0
        }
        val moveToRight = target > offset
        animateTo(target)
        if (target != 0) swipeListener?.onSwipeClampReached(this, moveToRight)
    }

    private fun animateTo(target: Int) {
        cancelAnimation()
        if (offset == target) return
        animator = ValueAnimator.ofInt(offset, target).setDuration(RESET_DURATION).apply {
            addUpdateListener { applyOffset(it.animatedValue as Int) }
            start()
        }
    }

    private fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    private companion object {
        const val RESET_DURATION = 200L
    }
}
