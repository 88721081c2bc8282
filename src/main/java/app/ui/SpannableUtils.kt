/*
 * Appends a drawable as one space covered by a baseline-anchored image span.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder

internal fun SpannableStringBuilder.appendImage(drawable: Drawable): SpannableStringBuilder {
    // Setting the bounds is needed because the span's drawing offset uses bounds.bottom.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val span = CenteredImageSpan(drawable)
    val start = length

    append(" ")
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}
