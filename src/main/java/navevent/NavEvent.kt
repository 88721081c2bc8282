/*
 * Closed set of three navigation events, allowing exhaustive when checks.
 */
package navevent

sealed class NavEvent {
    data class NavigateNext(val noAds: Boolean) : NavEvent()
    object Back : NavEvent()
    data class ShowMessage(val text: String, val autoClose: Boolean = false) : NavEvent()
}
