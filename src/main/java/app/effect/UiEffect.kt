/*
 * Closed set of UI effects: idle, opening a deep link, or showing a text message.
 */
package app.effect

import app.deeplink.DeepLink

sealed class UiEffect {
    object Idle : UiEffect()
    data class OpenLink(val link: DeepLink) : UiEffect()
    data class ShowMessage(val text: String) : UiEffect()
}
