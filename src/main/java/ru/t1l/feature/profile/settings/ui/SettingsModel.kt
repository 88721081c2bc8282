/*
 * Holds an immutable snapshot of the settings screen state. The factory builds the usual
 * combinations, and the optional event carries a one-shot SettingsMessage.
 */
package ru.t1l.feature.profile.settings.ui

import app.profile.CustomerProfile
import event.Event

data class SettingsModel(
        val loading: Boolean,
        val error: Boolean,
        val userModel: CustomerProfile?,
        val event: Event<SettingsMessage>?
) {
    companion object SettingsModelFactory {
        fun loaded(userModel: CustomerProfile?): SettingsModel {
            // Despite the name, this builds the in-progress state: loading is true and the given
            // profile stays visible while a request runs.
            return SettingsModel(true, false, userModel, null)
        }

        fun error(): SettingsModel {
            // Drops the profile, so the screen has no data to show alongside the error flag.
            return SettingsModel(false, true, null, null)
        }

        fun withMessage(text: String, userModel: CustomerProfile?): SettingsModel {
            val message =
                    SettingsMessage.ShowError(text)
            // The result is not loading and not in error, so the message shows over the
            // still-editable profile.
            return SettingsModel(false, false, userModel, Event(message, true))
        }
    }
}
