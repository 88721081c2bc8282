/*
 * Turns touches on URL spans in a TextView into onLinkClick calls, and tints the touched link with
 * one shared colour span. Each touch point is mapped to a text offset and the first URLSpan at
 * that offset is looked up. The highlight is placed on press and reported with its URL on release.
 * It is cleared on release, when the finger is over no link, or on any other action such as
 * cancel.
 */
package app.phone

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class ColorLinkMovementMethod(color: Int) : LinkMovementMethod() {

    /**
     * One instance is reused, so setting it again moves the highlight instead of adding a second
     * one.
     */
    private val highlightSpan = ForegroundColorSpan(color)

    abstract fun onLinkClick(url: String)

    // Highlights a touched link while pressed and reports it on release.
    override fun onTouchEvent(view: TextView?, spannable: Spannable?, event: MotionEvent?): Boolean {
        if (view == null || spannable == null) return true

        // A null event gives a null action and falls to the else branch, so the !! below is
        // reached only with a real event.
        val action = event?.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {

            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            val x = event!!.x.toInt() - view.totalPaddingLeft + view.scrollX
            val y = event.y.toInt() - view.totalPaddingTop + view.scrollY

            val offset = view.layout.getOffsetForHorizontal(view.layout.getLineForVertical(y), x.toFloat())
            val spans = spannable.getSpans(offset, offset, URLSpan::class.java)

            if (spans.isNotEmpty()) {
                // ACTION_MOVE over a link matches no case, so the highlight stays where it is.
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        spannable.setSpan(
                            highlightSpan,
                            spannable.getSpanStart(spans[0]),
                            spannable.getSpanEnd(spans[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    MotionEvent.ACTION_UP -> {
                        spannable.removeSpan(highlightSpan)
                        val url = spans[0].url
                        onLinkClick(url)
                    }
                }
            } else {
                spannable.removeSpan(highlightSpan)
            }
        } else {
            spannable.removeSpan(highlightSpan)
        }
        // Every event is consumed, including ones with no link, so the base class's own link
        // handling never runs.
        return true
    }
}
