/*
 * Keeps an edit field's cursor after its text whenever the text is set from code, so a
 * programmatically filled address can be typed onto directly.
 */
package ru.t1l.feature.searchaddress.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class SelectableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * A null text leaves the selection unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Keep the cursor at the end of the new text
        text?.length?.let { setSelection(it) }
    }
}
