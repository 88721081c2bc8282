/*
 * Navigation commands that ProfileViewModel emits and ProfileFragment sends to the coordinator.
 */
package ru.t1l.feature.profile.ui

internal sealed class ProfileEvent {
    object ResetSelection : ProfileEvent()
    object SelectAll : ProfileEvent()
    class SelectItem(val id: Long, val hash: String) : ProfileEvent()
    object ClearSelection : ProfileEvent()
}
