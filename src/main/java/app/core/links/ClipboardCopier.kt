/*
 * Copies a string to the system clipboard as a plain-text clip labelled "payload", replacing the
 * current primary clip.
 */
package app.core.links

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardCopier(private val context: Context) : NotificationLogger {

    override fun copy(copyString: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("payload", copyString))
    }

    companion object
}
