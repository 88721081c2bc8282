/*
 * Drives a phone-number screen: it holds the formatted phone, checks it, asks the auth repository
 * for a code and reports each outcome through LiveData. When built with a new phone number, it
 * first updates the profile's phone and publishes a route built from the returned user name.
 * Without one, it publishes the normal route at once. Loading state is shared by both flows, and
 * requestCode uses it to ignore taps while a request runs. Messages and the next-step navigation
 * go out as wrapped NavEvents on errors.
 */
package app.auth.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.token.AuthException
import binding.BindingVariables
import event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import app.login.Releasable
import navevent.NavEvent
import navevent.Route
import app.phone.ObservableViewModel
import app.phone.PhoneUtils
import app.model.ProfileRepository
import app.state2.LoadState
import authstore.TokenStore
import app.ui.asViewState
import app.auth2.AuthRepository

class PhoneAuthViewModel(
    private val authUseCase: AuthRepository,
    private val codeSource: Releasable,
    tokenStore: TokenStore,
    newPhone: String?,
    private val profileRepository: ProfileRepository
) : ObservableViewModel() {

    private val phoneMasker = PhoneUtils.PhoneFormatter()

    /**
     * The start value is the stored token's phone, formatted, or the default prefix when there is
     * no token or phone.
     */
    var phone: String =
        phoneMasker.format(tokenStore.get()?.payload?.phone ?: "79")
        set(value) {
            // Если цифр меньше двух, возвращается префикс по умолчанию
            val digits = value.filter { it.isDigit() }
            // For example, "+7" has one digit, so the field is reset to "79" and binding is told
            // to redraw. Other values are stored as typed, with no notification.
            if (digits.length < 2) {
                field = "79"
                notifyPropertyChanged(BindingVariables.PHONE)
            } else {
                field = value
            }
        }

    /**
     * Only requestCode reads this, and it passes the negation to NavigateNext, so the default true
     * sends false.
     */
    var canRequestCode: Boolean = true

    /**
     * The `= true` initializer writes the backing field without running the setter. That matters
     * because buttonEnabledData is declared below and does not exist yet at this point.
     */
    var isButtonEnabled = true
        set(value) {
            field = value
            buttonEnabledData.value = value
        }

    private val mutableLoadingState = MutableLiveData<LoadState>(LoadState.SUCCESS)
    val loadingState = mutableLoadingState as LiveData<LoadState>

    private val errorData = MutableLiveData<Event<NavEvent>>()
    val errors = errorData as LiveData<Event<NavEvent>>

    private val profileData = MutableLiveData<Route?>()
    val profile = profileData as LiveData<Route?>

    private val buttonEnabledData = MutableLiveData(isButtonEnabled)
    val buttonEnabledLive = buttonEnabledData as LiveData<Boolean>

    /**
     * This runs after all the property initializers above, so the LiveData fields exist. profile
     * stays null while the new phone is being saved.
     */
    init {
        if (newPhone != null) {
            profileData.value = null
            loadProfile(newPhone)
        } else {
            profileData.value = Route.normal()
        }
    }

    private fun loadProfile(newPhone: String) {
        viewModelScope.launch {
            mutableLoadingState.value = LoadState.LOADING
            try {
                // A null user is thrown as an exception so it takes the same failure path as a
                // network error.
                val user = profileRepository.updatePhone(newPhone)
                    ?: throw NullPointerException("profile is null")
                mutableLoadingState.value = LoadState.SUCCESS
                profileData.value = Route.ref(user.name)
            } catch (ex: CancellationException) {
                Logger.error(ex)
            } catch (ex: Exception) {
                Logger.error(ex)
                mutableLoadingState.value = LoadState.SUCCESS
                errorData.value = Event.create(
                    NavEvent.ShowMessage("Что-то пошло не так, запросите новую ссылку.", true)
                )
            }
        }
    }

    /**
     * An invalid phone never reaches action, so no loading state is set and no request is sent.
     */
    private fun runIfPhoneValid(action: () -> Unit) {
        if (!isPhoneValid()) {
            errorData.value = asViewState(
                NavEvent.ShowMessage("Неверный номер телефона")
            )
        } else {
            action()
        }
    }

    /**
     * Formatting is stripped first, so the check sees only the raw number.
     */
    private fun isPhoneValid() = PhoneUtils.isValidPhone(phoneMasker.stripFormatting(phone))

    fun clearError() {
        errorData.value = asViewState(NavEvent.Back)
    }

    fun requestCode() {
        // Повторный запрос во время загрузки игнорируется
        if (mutableLoadingState.value == LoadState.LOADING) return
        runIfPhoneValid {
            mutableLoadingState.value = LoadState.LOADING
            // This is called before the coroutine starts, once for each valid request.
            codeSource.release()
            viewModelScope.launch {
                try {

                    authUseCase.recoverPassword(phoneMasker.stripFormatting(phone))

                    errorData.value = asViewState(
                        NavEvent.NavigateNext(!canRequestCode)
                    )
                } catch (ex: AuthException) {
                    Logger.debug(ex)
                    // This when has no else branch, so it must cover every AuthException subtype.
                    // A new subtype has to be added here or the code won't compile.
                    val message = when (ex) {
                        is AuthException.NetworkAuthException -> "Некорректный номер"
                        is AuthException.ClientAuthException, is AuthException.ParseAuthException -> {
                            "Нельзя так часто отправлять запросы"
                        }
                        is AuthException.ServiceAuthException -> "Ошибка сервера"
                        is AuthException.RateLimitAuthException -> "Номер заблокирован"
                        is AuthException.StorageAuthException -> "Неизвестная ошибка"
                    }

                    errorData.value = asViewState(
                        NavEvent.ShowMessage(message)
                    )
                } catch (ex: Exception) {
                    Logger.debug(ex)
                    errorData.value = asViewState(
                        NavEvent.ShowMessage("Ошибка соединения")
                    )
                }
                // This runs after success and after either caught failure, which lets requestCode
                // work again.
                mutableLoadingState.value = LoadState.SUCCESS
            }
        }
    }

}
