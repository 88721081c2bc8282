/*
 * One-shot UI commands: scroll to a list index (animated by default), show a dialog with text, or
 * do nothing.
 */
package app.ui.state

sealed class UiAction {
    data class ScrollToPosition(
            val index: Int,
            val animated: Boolean = true
    ) : UiAction()

    data class ShowDialog(
            val text: String
    ) : UiAction()

    object NoAction : UiAction()
}
