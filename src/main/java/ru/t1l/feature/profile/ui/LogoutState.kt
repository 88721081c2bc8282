/*
 * Models logout as an idle state plus one-off effects: an error, a completed logout, or a
 * cancellation.
 */
package ru.t1l.feature.profile.ui

import event.Event

sealed class LogoutState {
    object Idle : LogoutState()

    sealed class Effect : LogoutState() {
        class ShowError(val errorEvent: Event<String>) : Effect()
        object LoggedOut : Effect()
        object Cancelled : Effect()
    }
}
