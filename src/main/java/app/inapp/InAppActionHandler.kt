package app.inapp

import app.core.links.PermissionRequester

/**
 * Turns a tapped in-app action into its result: where to go, the payload, whether to close.
 */
internal interface InAppActionHandler {
    fun createResult(requester: PermissionRequester?): InAppActionResult
}
