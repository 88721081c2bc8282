/*
 * A notice is hidden, shows a text with an action, or dismissed.
 */
package uistate

sealed class Notice {

    object Hidden : Notice()

    data class Message(val text: String, val action: () -> Unit) : Notice()

    object Dismissed : Notice()
}
