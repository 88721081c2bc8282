/*
 * Drives logout from a profile screen and reports whether the user has any orders. Construction
 * starts the orders load, which goes from loading to a success flag. logout() runs the injected
 * action and publishes Idle, then an effect, through logoutState. Failures on either path are
 * logged before they are mapped to a state.
 */
package ru.t1l.feature.profile.ui

import app.model.ProfileRepository
import app.model.SuspendAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retry.AuthorizationException
import event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.phone.ErrorLogger
import app.state2.Resource

class LogoutViewModel(
    private val logoutUseCase: SuspendAction,
    private val repo: ProfileRepository,
    private val logger: ErrorLogger
) : ViewModel() {

    private val orders = MutableLiveData<Resource<Boolean>>()
    private val logout = MutableLiveData<LogoutState>()

    val ordersState: LiveData<Resource<Boolean>> = orders
    val logoutState: LiveData<LogoutState> = logout

    init {
        loadOrders()
    }

    private fun loadOrders() {
        orders.value = Resource.loading()
        viewModelScope.launch {
            try {
                val list = repo.refresh()
                orders.value = Resource.success(list.isNotEmpty())
            } catch (e: Exception) {
                logger.log(this@LogoutViewModel::class.java.simpleName, "get orders error", e)
                // A failed refresh still ends as success(false), so this load never puts an error
                // into ordersState.
                orders.value = Resource.success(false)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // This is set first, so any earlier effect is replaced before a new attempt begins.
            logout.value = LogoutState.Idle
            try {
                val timeStart = System.currentTimeMillis()
                logoutUseCase.execute()
                // wait until at least 2 s have passed since the logout started
                val elapsedTime = 2000L + timeStart - System.currentTimeMillis()
                // For example, an action taking 500 ms leaves 1500 ms to delay, while one taking
                // 2500 ms gives -500, so there is no delay.
                if (elapsedTime > 0) {
                    delay(elapsedTime)
                }
                logout.value = LogoutState.Effect.LoggedOut

            } catch (e: AuthorizationException) {
                // An authorization failure is not logged and ends as Cancelled rather than as an
                // error.
                logout.value = LogoutState.Effect.Cancelled

            } catch (e: Exception) {
                logger.log(this@LogoutViewModel::class.java.simpleName, "logout error", e)
                logout.value = LogoutState.Effect.ShowError(Event("Ошибка выполнения запроса", true))
            }
        }
    }

}
