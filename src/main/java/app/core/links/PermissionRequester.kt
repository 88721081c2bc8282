package app.core.links

/**
 * Asks the user for a permission (for in-app messages: the notification permission).
 */
interface PermissionRequester {
    fun requestPermission()
}
