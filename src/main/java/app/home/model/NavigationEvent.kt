/*
 * One-off navigation commands: close or refresh the screen, open a banner or category URL, show
 * error text, or scroll to a list position.
 */
package app.home.model

sealed class NavigationEvent {
    object Dismiss : NavigationEvent()
    object Refresh : NavigationEvent()

    data class OpenBanner(val url: String) : NavigationEvent()
    data class OpenCategory(val url: String) : NavigationEvent()

    data class ShowError(val text: String) : NavigationEvent()
    data class ScrollToPosition(val position: Int) : NavigationEvent()
}
