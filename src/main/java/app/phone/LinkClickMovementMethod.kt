/*
 * Reports the first URL span under a finger lift through onLinkClick and leaves every other touch
 * action to LinkMovementMethod.
 */
package app.phone

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class LinkClickMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)

        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

        val offset = widget.layout.getOffsetForHorizontal(widget.layout.getLineForVertical(y), x.toFloat())
        // An empty offset range matches the spans that cover that character.
        val spans = buffer.getSpans(offset, offset, URLSpan::class.java)
        if (spans.isNotEmpty()) {
            onLinkClick(spans[0].url)
        }
        // Lifts are consumed even with no link under them, so the base class never handles them.
        return true
    }

    abstract fun onLinkClick(url: String)
}
