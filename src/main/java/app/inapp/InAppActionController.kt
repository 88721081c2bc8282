/*
 * Turns a tapped in-app layer item into an InAppActionResult. Each item kind is mapped to its own
 * handler, and that handler's createResult builds the result inside
 * LoggingExceptionHandler.runCatching.
 */
package app.inapp

import app.core.links.PermissionRequester
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import experiments.InAppAction

/**
 * Контроллер для обработки действий в In-App сообщении
 */
class InAppActionController {
    /**
     * As a when expression without else, this compiles only while Url and Push cover every Item
     * subtype, so any new subtype needs a branch here.
     */
    private fun buildAction(actionLayer: InAppAction.Layer.Item) = when (actionLayer) {
        is InAppAction.Layer.Item.Url -> OpenUrlAction(actionLayer.url, actionLayer.payload)
        is InAppAction.Layer.Item.Push -> PushActivationAction(actionLayer.payload)
    }

    var requester: PermissionRequester? = null

    fun execute(actionLayer: InAppAction.Layer.Item, requester: PermissionRequester?): InAppActionResult {
        // The default passed in has an empty URL and payload and asks for dismissal.
        return LoggingExceptionHandler.runCatching(InAppActionResult("", "", true)) {
            buildAction(actionLayer).createResult(requester)
        }
    }
}
