/*
 * Sets HTML as the TextView's text, passing the legacy mode flag on API 24 and up and using the
 * deprecated call without flags below that.
 */
package app.ui2

import android.os.Build
import android.text.Html
import android.widget.TextView

@Suppress("DEPRECATION")
fun TextView.setHtmlText(html: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        text = Html.fromHtml(html)
    }
}
