package app.inapp

import app.core.links.PermissionRequester

/**
 * Обработчик действий для In-App, в котором задан переход по URL
 *
 * @param url адрес, по которому нужно перейти
 * @param payload полезная нагрузка
 */
internal class OpenUrlAction(
    private val url: String,
    private val payload: String
) : InAppActionHandler {

    override fun createResult(requester: PermissionRequester?): InAppActionResult {
        return InAppActionResult(
            redirectUrl = url,
            payload = payload,
            shouldDismiss = shouldDismiss()
        )
    }

    /**
     * Dismiss only if there is a URL or a payload; for example, a blank url with a payload of
     * spaces keeps the message open.
     */
    private fun shouldDismiss(): Boolean {
        return url.isNotBlank() || payload.isNotBlank()
    }
}
