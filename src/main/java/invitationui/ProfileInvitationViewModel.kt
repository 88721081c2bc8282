package invitationui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ProfileRepository
import app.retry.AuthorizationException
import app.share.ShareAction
import app.state2.LoadState
import event.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The invitation screen: the user's invitation link as the profile gives it, and what to do with
 * it (share it, change it). A lost session asks for the login.
 */
class ProfileInvitationViewModel(
    private val repository: ProfileRepository
) : ViewModel() {

    private val mutableLink = MutableLiveData<String?>()
    val link: LiveData<String?> = mutableLink

    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    private val mutableEvents = MutableLiveData<Event<ShareAction>>()
    val events: LiveData<Event<ShareAction>> = mutableEvents

    private var job: Job? = null

    init {
        reload()
    }

    fun reload() {
        job?.cancel()
        mutableState.value = LoadState.LOADING
        job = viewModelScope.launch {
            try {
                launch {
                    repository.observeProfile().collect { link -> mutableLink.value = link }
                }
                // The repository's logout() fetches the user's info again (RefQuery), which is
                // what observeProfile gives.
                repository.logout()
                mutableState.value = LoadState.SUCCESS
            } catch (e: CancellationException) {
                throw e
            } catch (e: AuthorizationException) {
                mutableEvents.value = Event(ShareAction.Dismiss, true)
            } catch (e: Exception) {
                Logger.logError(e)
                mutableState.value = LoadState.ERROR
            }
        }
    }

    /** Shares the link; without one there is nothing to share. */
    fun share() {
        val link = mutableLink.value
        mutableEvents.value = Event(if (link.isNullOrBlank()) ShareAction.Empty else ShareAction.Share(link), true)
    }

    /** Opens the change of the link. */
    fun change() {
        mutableEvents.value = Event(ShareAction.Default, true)
    }
}
