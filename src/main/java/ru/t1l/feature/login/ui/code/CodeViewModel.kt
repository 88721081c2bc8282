/*
 * Drives a verification-code entry screen: number-pad keys build up a four-character code, and a
 * full code is submitted on its own. Results are published as CodeModel values through the state
 * LiveData. submitCode checks the code format, then whether a temporary token is stored, then its
 * expiry, before it calls signIn. resendCode compares the token's lock time with the current time
 * before it calls recoverPassword. Both set loading to true before launching their coroutine, and
 * the keypad ignores input while loading is true. Each thrown exception is mapped to a message
 * event with loading set back to false.
 */
package ru.t1l.feature.login.ui.code

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.auth2.AuthRepository

import app.phone.ObservableViewModel
import app.phone.PhoneUtils

import app.auth.token.ApiErrorException
import app.auth.token.AuthException

import event.Event

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import logging.Logger

import ru.t1l.numberpad.NumberPad

import authstore.TokenStore

import auth2.SessionToken.TemporaryToken
import auth2.SessionToken.UserToken

class CodeViewModel(
    private val useCase: AuthRepository,
    private val tokenStore: TokenStore,
    private val phoneParam: String?,
    private val allowResend: Boolean
) : ObservableViewModel() {

    private val mutableState = MutableLiveData<CodeModel>()
    val state: LiveData<CodeModel> = mutableState

    private val keypadListener = object : NumberPad.Listener {
        override fun onKeyClick(button: NumberPad.Key) {
            // While a request is running, key presses are dropped. This stops digits changing and
            // stops a second submit or resend from starting.
            if (mutableState.value?.loading == true) return

            when (button) {
                NumberPad.Key.DELETE -> {
                    if (code.isNotEmpty()) {
                        code = code.substring(0, code.length - 1)
                    }
                }

                NumberPad.Key.RESEND -> resendCode()
                else -> {
                    // Digits are appended only while the code is shorter than codeLength, so extra
                    // presses on a full code are ignored. For example, "123" plus key 4 gives
                    // "1234" and submits at once.
                    if (code.length < codeLength) {
                        code = "$code${button.value}"
                        if (code.length == codeLength) {
                            submitCode()
                        }
                    }
                }
            }

        }
    }

    /**
     * The setter fires BR.filled on every change, including clearCode and enterCode, so data-bound
     * views recompute their filled state.
     */
    private var code = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.filled)
        }

    val codeLength = 4

    private val maskFormatter = PhoneUtils.PhoneFormatter()


    /**
     * Read once at construction. It is null unless the stored temporary token's payload is a
     * TemporaryToken.
     */
    private val tokenPhone: String? =
        (tokenStore.tempToken?.payload as? TemporaryToken)?.number


    /**
     * Emits the formatted phone only when tokenPhone is non-null; otherwise this LiveData never
     * receives a value.
     */
    private val maskedPhone = liveData {
        tokenPhone?.let { phone ->
            emit(maskFormatter.format(phone))
        }
    }

    val enteredLength: Int
        get() = code.length

    /**
     * Время блокировки повторных запросов
     */
    private val lockTime: Long
        get() {
            val timestamp = tokenStore.tempToken
            // Compared against System.currentTimeMillis() / 1000, so the value is treated as epoch
            // seconds. With no token, or a different payload type, it falls back to 0, which never
            // blocks a resend.
            val secs = (timestamp?.payload as? TemporaryToken)?.lock ?: 0L
            return secs
        }


    val keypadLHandler: NumberPad.Listener
        get() = keypadListener

    val maskedPhone2: LiveData<String>
        get() = maskedPhone

    /**
     * parseInt throws on non-digits, so "12a4" yields false while "1234" yields true. The length
     * check uses the literal 4, not codeLength.
     */
    private fun isCodeValid(): Boolean = try {
        Integer.parseInt(code)
        code.length == 4
    } catch (e: Exception) {
        false
    }

    private fun resendCode() {
        val lock = lockTime
        val currentTime = System.currentTimeMillis() / 1000
        // Example: with lock = 1000 and now = 970, delta is 30. A one-time message naming 30
        // seconds is shown and no request is made.
        val delta = lock - currentTime
        if (delta > 0L) {
            mutableState.value =
                CodeModel.fromText("Повторная отправка возможна через $delta секунд")
            return
        }
        // Setting loading before the launch makes the keypad ignore input until the coroutine
        // writes a new state.
        mutableState.value = CodeModel(true)

        viewModelScope.launch {
            try {
                useCase.recoverPassword(tokenPhone.toString())
                mutableState.value = CodeModel(false)
            } catch (e: CancellationException) {
                Logger.debug(e)
            } catch (error: AuthException) {
                Logger.error(error)
                // Each AuthException subtype gets its own user message. Every branch resets
                // loading to false so the keypad works again.
                when (error) {
                    is AuthException.NetworkAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Некорректный номер"))
                        )
                    }
                    is AuthException.ClientAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Нельзя так часто отправлять запросы"))
                        )
                    }
                    is AuthException.RateLimitAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Номер заблокирован"))
                        )
                    }
                    is AuthException.ServiceAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Ошибка сервера"))
                        )
                    }
                    is AuthException.StorageAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Ошибка соединения"))
                        )
                    }
                    is AuthException.ParseAuthException -> {
                        mutableState.value = CodeModel(
                            loading = false,
                            event = Event(UiEvent.TextMessage("Нельзя так часто отправлять запросы"))
                        )
                    }
                }
            } catch (e: Exception) {
                // Any other exception is logged and shown as a generic resend failure.
                Logger.error(e)
                mutableState.value = CodeModel(
                    loading = false,
                    event = Event(UiEvent.TextMessage("Ошибка повторной отправки номера"))
                )
            }
        }
    }

    /**
     * Checks run in order: code format, then stored token, then expiry. The first failure emits an
     * event with once = true and skips the action.
     */
    private fun validateBeforeSend(action: () -> Unit) {
        // Each failed check emits a one-time event and returns early, so later checks and the
        // action never run.
        if (!isCodeValid()) {
            mutableState.value = CodeModel(
                loading = false,
                event = Event(UiEvent.TextMessage("Введен некорректный код"), once = true)
            )
            return
        }
        val token = tokenStore.tempToken
        if (token == null) {
            mutableState.value = CodeModel(
                loading = false,
                event = Event(
                    UiEvent.TextMessage("Необходимо отправить телефонный номер"),
                    once = true
                )
            )
            return
        }

        // Expiry is in seconds. For example, exp = 1700 with the current second at 1701 fails
        // here.
        if (token.payload.exp < System.currentTimeMillis() / 1000) {
            mutableState.value = CodeModel(
                loading = false,
                event = Event(UiEvent.TextMessage("Истекло время отправки кода"), once = true)
            )
            return
        }

        // The action runs synchronously, and only after all three checks have passed.
        action()

    }

    private fun submitCode() {
        // Guards direct calls from enterCode, which bypass the keypad's own loading check.
        if (mutableState.value?.loading == true) return

        validateBeforeSend {
            // Switching to loading before the launch blocks keypad input for the duration of the
            // sign-in request.
            mutableState.value = CodeModel(true)

            viewModelScope.launch {
                try {
                    useCase.signIn(code, phoneParam, allowResend)

                    // After sign-in, the stored token is read again. LoadingEvent carries true
                    // only when its payload is a UserToken with a non-blank name.
                    val name = (tokenStore.get()?.payload as? UserToken)?.name

                    mutableState.value =CodeModel(
                        loading = false,
                        event = Event(
                            UiEvent.LoadingEvent(
                                name != null && name.isNotBlank()
                            )
                        )
                    )
                } catch (error: ApiErrorException) {
                    // WrongCode is the only case that produces ErrorText; the other cases produce
                    // TextMessage. ServerError and UnknownError are also logged.
                    when (error) {
                        is ApiErrorException.ServerError -> {
                            Logger.error(error)
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.TextMessage("Ошибка сервера"))
                            )
                        }
                        is ApiErrorException.TooManyRequests -> {
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.TextMessage("Нельзя так часто отправлять запросы"))
                            )
                        }
                        is ApiErrorException.PhoneNumberRequired -> {
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.TextMessage("Нужно заново отправить телефонный номер"))
                            )
                        }
                        is ApiErrorException.PhoneNumberResend -> {
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.TextMessage("Нужно заново отправить телефонный номер"))
                            )
                        }
                        is ApiErrorException.WrongCode -> {
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.ErrorText("Неверный код"))
                            )
                        }
                        is ApiErrorException.UnknownError -> {
                            Logger.error(error)
                            mutableState.value = CodeModel(
                                loading = false,
                                event = Event(UiEvent.TextMessage("Неизвестная ошибка"))
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception that is not an ApiErrorException is logged and reported as a
                    // connection error, with loading reset.
                    Logger.error(e)
                    mutableState.value = CodeModel(
                        loading = false,
                        event = Event(UiEvent.TextMessage("Ошибка соединения"))
                    )
                }
            }
        }
    }


    /**
     * Replaces the whole code without the keypad's length limit. submitCode then relies on
     * isCodeValid, so "12345" is rejected as an incorrect code.
     */
    fun enterCode(code: String) {
        this.code = code
        submitCode()
    }

    fun clearCode() {
        // Clears the code without submitting; the setter still notifies BR.filled.
        code = ""
    }

    /**
     * @property loading - идет загрузка
     * @property event - событие для представления
     */
    data class CodeModel(val loading: Boolean, val event: Event<UiEvent>? = null) {
        companion object {
            /**
             * The positional true sets once on the event, matching the one-time events that
             * validateBeforeSend emits.
             */
            fun fromText(text: String) = CodeModel(
                loading = false, event = Event(UiEvent.TextMessage(text), true)
            )
        }

    }

    /**
     * UI события экрана ввода кода
     */
    sealed class UiEvent {
        /**
         * TextMessage and ErrorText carry display text; LoadingEvent's flag is set from whether
         * the signed-in user has a non-blank name.
         */
        class TextMessage(val text: String) : UiEvent()

        class LoadingEvent(val isLoading: Boolean) : UiEvent()
        class ErrorText(val text: String) : UiEvent()
    }
}
