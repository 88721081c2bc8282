/*
 * Carries the outcome of an in-app tap: the URL to open, the payload, a dismiss flag and an
 * optional onCompleted callback that is null by default.
 */
package app.inapp

data class InAppActionResult(
    val redirectUrl: String,
    val payload: String,
    val shouldDismiss: Boolean,
    val onCompleted: (() -> Unit)? = null
)
