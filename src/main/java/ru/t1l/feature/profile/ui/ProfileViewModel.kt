/*
 * Holds the latest navigation command as a single Event in LiveData. Each method replaces it, and
 * ProfileFragment observes it through state.
 */
package ru.t1l.feature.profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

internal class ProfileViewModel : ViewModel() {

    private val mutableState = MutableLiveData<Event<ProfileEvent>>()

    /**
     * Observers get a read-only view, so only this class publishes events.
     */
    val state: LiveData<Event<ProfileEvent>>
        get() = mutableState

    fun resetSelection() {
        // Assigning value directly requires the main thread. These methods are called from the
        // check box listener.
        mutableState.value = Event(ProfileEvent.ResetSelection, once = true)
    }

    fun selectAll() {
        mutableState.value = Event(ProfileEvent.SelectAll, once = true)
    }

    fun selectItem(id: Long, hash: String) {
        mutableState.value = Event(ProfileEvent.SelectItem(id, hash), once = true)
    }

    fun clearSelection() {
        mutableState.value = Event(ProfileEvent.ClearSelection, once = true)
    }

}
