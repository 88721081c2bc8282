/*
 * Decides at construction whether to fetch the link through the repository, and reports the
 * outcome as an event on state, wrapped by wrapState. With no stored token it posts Present at
 * once; otherwise loadLink runs the fetch in viewModelScope and posts Absent afterwards.
 */
package link.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.asViewState as wrapState
import kotlinx.coroutines.launch
import logging.Logger
import app.di2.OgonRepository
import event.Event
import selection.RegionChoice
import authstore.TokenStore

class LinkViewModel(
    private val link: String,
    tokenStore: TokenStore,
    private val oronRepository: OgonRepository
) : ViewModel() {
    private val mutableState = MutableLiveData<Event<RegionChoice>>()
    val state: LiveData<Event<RegionChoice>> = mutableState

    init {
        // Without a stored token the link is not loaded
        if (tokenStore.get() == null) {
            mutableState.value = wrapState(RegionChoice.Present)
        } else {
            loadLink()
        }
    }

    /**
     * Public, so it can be called again; each call launches another fetch and posts another Absent
     * event.
     */
    fun loadLink() {
        viewModelScope.launch {
            try {
                oronRepository.fetchOgon(link)
            } catch (exception: Exception) {
                Logger.log(exception)
            }

            // Reached after a successful fetch and after a logged exception alike, so observers
            // get Absent either way; the fetched result is not kept.
            mutableState.value = wrapState(RegionChoice.Absent)
        }
    }
}
