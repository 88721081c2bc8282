package app.core.links

/**
 * Opens a deep link or a web address outside the current screen; true when something was started.
 */
interface DeepLinkHandler {

    fun openDeepLink(deepLink: String): Boolean

    fun openUrl(url: String): Boolean
}
