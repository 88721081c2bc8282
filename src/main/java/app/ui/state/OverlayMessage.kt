/*
 * Models the overlay banner: an empty one with every field null, or a sender message carrying
 * text, sender and a close callback.
 */
package app.ui.state

sealed class OverlayMessage(
        val text: String? = null,
        val sender: String? = null,
        val onCloseClick: (() -> Unit)? = null
) {
    class EmptyOverlayMessage: OverlayMessage()

    class SenderOverlayMessage(text: String, sender: String, onCloseClick: () -> Unit): OverlayMessage(text, sender, onCloseClick)

}
