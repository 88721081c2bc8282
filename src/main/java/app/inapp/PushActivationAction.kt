/*
 * Handles an in-app item that activates pushes. It logs the click and returns a result with no
 * redirect URL, the item's payload and dismissal requested.
 */
package app.inapp

import app.core.links.PermissionRequester
import logging.Logger

/**
 * Обработчик действий для In-App, в котором задана активация push'ей
 * @param payload полезная нагрузка
 */
internal class PushActivationAction(
    private val payload: String
) : InAppActionHandler {

    override fun createResult(requester: PermissionRequester?): InAppActionResult {
        Logger.d(this, "In-app for push activation was clicked")
        return InAppActionResult(
            redirectUrl = "",
            payload = payload,
            shouldDismiss = shouldDismiss(),
            onCompleted = { requester?.requestPermission() }
        )
    }

    private fun shouldDismiss(): Boolean {
        return true
    }
}
