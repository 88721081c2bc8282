package app.core.links

/**
 * Takes a message's payload text to copy (ClipboardCopier puts it on the clipboard).
 */
interface NotificationLogger {
    fun copy(copyString: String)
}
