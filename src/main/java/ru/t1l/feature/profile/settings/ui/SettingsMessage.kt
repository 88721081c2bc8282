/*
 * One-shot messages for the settings screen: an error text or a dismissal.
 */
package ru.t1l.feature.profile.settings.ui

sealed class SettingsMessage {

    class ShowError(val text: String) : SettingsMessage()

    object Dismissed : SettingsMessage()
}
