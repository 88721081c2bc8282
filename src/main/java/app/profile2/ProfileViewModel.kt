/*
 * Holds the profile text input and revalidates it on every assignment. On save it looks the input
 * up through the repository by email and publishes Empty, Error or Unauthorized results as
 * one-shot events on state. isSaving and isValid call notifyPropertyChanged with flag ids, so
 * bound views update when either changes.
 */
package app.profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flags.FlagConstants
import logging.Logger
import app.model.ProfileRepository
import app.model.Result
import app.phone.ObservableViewModel
import app.profilestate.ProfileViewState
import app.retry.AuthorizationException
import app.ui.asViewState
import event.Event
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profile: ProfileRepository
) : ObservableViewModel() {

    private val mutableState = MutableLiveData<Event<ProfileViewState>>()
    val state: LiveData<Event<ProfileViewState>> = mutableState

    /**
     * isSaving stays true from the start of save() until its coroutine reaches the end, and it is
     * also reset after a caught exception.
     */
    var isSaving: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(FlagConstants.second)
        }

    var isValid: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(FlagConstants.third)
        }

    /**
     * Each assignment recomputes isValid at once, so "abc1" is valid while "Abc" or "   " is not.
     */
    var input: String = ""
        set(value) {
            field = value
            validateInput()
        }

    // Only lowercase latin letters and digits are accepted
    private fun validateInput() {
        isValid = input.isNotBlank() && input.all { it in 'a'..'z' || it in '0'..'9' }
    }

    fun save() {
        isSaving = true
        viewModelScope.launch {
            try {
                val result = profile.fetchByEmail(input)
                // A result that is neither Empty nor Error leaves state unchanged.
                when (result) {
                    is Result.Empty -> {
                        mutableState.value = asViewState(ProfileViewState.Empty)
                    }
                    is Result.Error -> {
                        mutableState.value = asViewState(ProfileViewState.Error(result.message))
                    }
                    else -> {
                    }
                }
            } catch (e: AuthorizationException) {
                // This handler comes before the general Exception handler, so an authorization
                // failure maps to Unauthorized and is not logged.
                mutableState.value = asViewState(ProfileViewState.Unauthorized)
            } catch (e: Exception) {
                Logger.logError(e)
                mutableState.value =
                    asViewState(ProfileViewState.Error("Ошибка сохранения данный. Попробуйте позже."))
            }
            isSaving = false
        }
    }

    /**
     * Unlike save(), this wraps the state with Event.create directly rather than asViewState.
     */
    fun reset() {
        mutableState.value = Event.create(ProfileViewState.Empty)
    }
}
