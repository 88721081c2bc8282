/*
 * Adds text helpers to EditText. One caps the length of the input. Another reports the text only
 * when it differs from the last value it reported. Both act in afterTextChanged and leave the
 * other two TextWatcher callbacks empty.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.StringUtils

fun EditText.getTrimmedText(): String = StringUtils.toNonNullString(text)

fun EditText.limitLength(
    maxLength: Int,
    listener: ((String) -> Unit)?,
) {
    addTextChangedListener(
        object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            // Text that is too long is cut to maxLength and written back. setText fires this
            // callback again with the cut text, which then passes the check and reaches the
            // listener. For example, with maxLength 5, "abcdefg" becomes "abcde" with the cursor
            // at 5.
            override fun afterTextChanged(text: Editable?) {
                val str = text?.toString() ?: ""
                if (str.length > maxLength) {
                    val subStr = str.substring(0, maxLength)
                    this@limitLength.setText(subStr)
                    this@limitLength.setSelection(maxLength)
                } else {
                    listener?.invoke(str)
                }
            }
        },
    )
}

fun EditText.addDistinctTextListener(listener: (String) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            // This starts empty, so empty text is not reported until some other text has been
            // reported first.
            private var previousString = ""

            override fun afterTextChanged(text: Editable?) {
                val newString = StringUtils.toNonNullString(text)
                if (previousString != newString) {
                    previousString = newString
                    listener(newString)
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                position: Int,
                remove: Int,
                add: Int,
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                position: Int,
                remove: Int,
                add: Int,
            ) = Unit
        },
    )
}
