/*
 * Moves the cursor just after the last digit of the trimmed text, so "12 kg" gives position 2;
 * text without digits leaves the cursor where it is.
 */
package app.ui

import android.widget.EditText
import app.ui2.getTrimmedText

internal fun EditText.moveCursorToLastDigit() {
    val text = getTrimmedText()
    var pos = text.length - 1
    while (pos >= 0 && !text[pos].isDigit()) {
        pos--
    }

    if (pos > -1) setSelection(pos + 1)
}
