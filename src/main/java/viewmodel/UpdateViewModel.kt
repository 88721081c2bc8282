package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.link.Link
import event.Event

/**
 * The update prompt: "update" sends the user to the store (EmptyLink), "continue" goes on to the
 * next screen without updating (NoneLink).
 */
class UpdateViewModel(val needUpdate: Boolean, val version: String) : ViewModel() {

    private val eventState = MutableLiveData<Event<Link>>()

    val events: LiveData<Event<Link>> = eventState

    fun onUpdateClick() {
        eventState.value = Event(Link.EmptyLink, true)
    }

    fun onContinueClick() {
        eventState.value = Event(Link.NoneLink, true)
    }
}
