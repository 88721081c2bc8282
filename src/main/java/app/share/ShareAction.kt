/*
 * Four possible outcomes of a share request, one of them carrying the link to share.
 */
package app.share

sealed class ShareAction {
    object Empty : ShareAction()
    object Dismiss : ShareAction()
    object Default : ShareAction()
    data class Share(val link: String) : ShareAction()
}
