/*
 * Drives the profile settings screen: it loads the customer profile at construction and publishes
 * it as SettingsModel through state, and sends one-shot screen events through events. The setters
 * change the CustomerProfile held in the current state directly, without emitting a new value, and
 * save reads those edits later. save validates, marks loading, then calls either saveProfile or
 * updateProfile depending on enabled. loadProfile maps the repository result into a
 * CustomerProfile. On AuthorizationException both paths emit a Dismissed message.
 */
package ru.t1l.feature.profile.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.retry.AuthorizationException
import app.phone.ObservableViewModel
import app.phone.PhoneUtils
import app.profile.CustomerProfile
import event.Event
import kotlinx.coroutines.launch
import logging.Logger
import app.settings.SettingsRepository
import app.account2.RegisterDataModel
import app.account2.SaveDataModel
import ru.t1l.feature.basket.checkout.domen.OrderData
import authstore.TokenStore
import app.callback.ActionCallbacks
import app.profile.ProfileData
import java.util.Date

class SettingsViewModel(
        private val repo: SettingsRepository,
        private val analytics: ActionCallbacks,
        private val orderData: OrderData,
        private val tokenStore: TokenStore
) : ObservableViewModel() {

    /**
     * When true, validateThen rejects a profile that has no birthday.
     */
    private var birthdayRequired = false
    private val mutableState = MutableLiveData<SettingsModel>()
    val state: LiveData<SettingsModel> = mutableState

    /**
     * Formats the phone number when loadProfile builds the CustomerProfile.
     */
    private val addressDraft = PhoneUtils.PhoneFormatter()

    private val mutableEvents = MutableLiveData<Event<SettingsEvent>>()
    val events: LiveData<Event<SettingsEvent>> =  mutableEvents

    init {
        // Starts loading at once, because save returns early while state has no value.
        loadProfile()
    }


    // Drops the addresses with the given ids from the cached order data
    private fun filterAddresses(list:List<String>){
        if (orderData.userAddresses.isNotEmpty()) {
            val userAddresses = orderData.userAddresses.toMutableList()
            list.forEach { x ->
                val index = userAddresses.indexOfFirst { it.id == x }
                if (index>-1) userAddresses.removeAt(index)
            }
            // Writes back a new list instead of changing the list orderData already holds.
            orderData.userAddresses = userAddresses
        }
    }

    fun save() {
        // save does nothing silently if there is no state, a request is still running, or no
        // profile has been loaded.
        val current = state.value?: return
        if (current.loading) return
        val customerProfile = current.userModel?: return
        validateThen(customerProfile){
            // Sets loading, so further save calls are ignored until a result replaces this state.
            mutableState.value = SettingsModel.loaded(customerProfile)

            viewModelScope.launch {
                try {
                    // enabled comes from loadProfile and is true only when the server profile had
                    // no birthday. For example, with a birthday on file, enabled is false and
                    // saveProfile runs without a birthday. With none on file, updateProfile sends
                    // the chosen birthday.
                    if (!customerProfile.enabled){
                        repo.saveProfile(SaveDataModel(
                            customerProfile.name,
                            customerProfile.note,
                            customerProfile.deletedAddresses
                        ))
                        filterAddresses(customerProfile.deletedAddresses)
                        analytics.stop()
                        mutableState.value = SettingsModel.withMessage(
                            "Данные сохранены",
                            customerProfile)
                    }else{
                        repo.updateProfile(
                            RegisterDataModel(
                                customerProfile.name,
                                customerProfile.note,
                                customerProfile.birthday,
                                customerProfile.deletedAddresses
                            ))
                        filterAddresses(customerProfile.deletedAddresses)
                        analytics.start()
                        analytics.stop()
                        // Reloads from the server, which clears loading. Once a birthday is
                        // stored, the next load sets enabled to false.
                        loadProfile()
                    }
                } catch (e: AuthorizationException) {
                    // Clears the stored tokens and emits Dismissed, keeping the edited profile in
                    // the state.
                    tokenStore.clear()
                    analytics.release()
                    mutableState.value = SettingsModel(
                        loading = false,
                        error = false,
                        userModel = customerProfile,
                        event = Event(SettingsMessage.Dismissed)
                    )
                }catch (e:Exception) {
                    Logger.error(e)
                    mutableState.value = SettingsModel.withMessage(
                        "Ошибка сохранения данных",
                        customerProfile)
                }
            }
        }

    }

    private fun validateThen(customerProfile: CustomerProfile, action: () -> Unit) {
        // Counts only non-blank edges. For example, "  Al " trims to "Al", length 2, and is
        // rejected. A rejection leaves loading false and does not run action.
        if (customerProfile.name.trim().length < 3) {
            mutableState.value = SettingsModel.withMessage(
                "Имя должно быть больше 3 символов в длину!",
                customerProfile
            )
            return
        }
        if (birthdayRequired && customerProfile.birthday == null) {
            mutableState.value = SettingsModel.withMessage(
                "Не выбран день рождения!",
                customerProfile
            )
            return
        }
        action()
    }

    fun openDatePicker() {
        val date = state.value?.userModel?.birthday
        // Passes the current birthday, or null if none is set or no profile has loaded.
        mutableEvents.value = Event(SettingsEvent.OpenDatePicker(date), true)
    }

    fun setEmail(email: String) {
        // The email is kept in the note field, which save sends as the second argument. Like the
        // other setters, this changes the object in place, emits nothing, and does nothing if no
        // profile has loaded.
        mutableState.value?.userModel?.note = email
    }

    fun setName(name: String) {
        mutableState.value?.userModel?.name = name
    }

    fun setBirthDate(date: Date?) {
        mutableState.value?.userModel?.birthday = date
    }

    fun loadProfile() {
        val current = mutableState.value
        // Keeps the last profile visible while the refresh runs.
        mutableState.value = SettingsModel.loaded(current?.userModel)

        viewModelScope.launch {
            try {
                val profile = repo.refreshProfile()
                val customerProfile = CustomerProfile(
                    enabled = profile.birthday == null,
                    note = profile.email,
                    name = profile.name,
                    phone = addressDraft.format(profile.phone),
                    birthday = profile.birthday,
                    discount = profile.discount.toString(),
                    addresses = profile.addresses.map { x->ProfileData.BasketItem2(x.id,x.name) }
                )
                mutableState.value = SettingsModel(
                    loading = false,
                    error = false,
                    userModel = customerProfile,
                    event = null
                )
            } catch (e: AuthorizationException) {
                // Keeps the last profile and raises both the error flag and Dismissed. Unlike
                // save, this path does not clear the token store.
                mutableState.value = SettingsModel(
                    loading = false,
                    error = true,
                    userModel = mutableState.value?.userModel,
                    event =  Event(SettingsMessage.Dismissed)
                )
            } catch (e: Exception) {
                Logger.error(e)
                // Any other failure leaves the state with no profile.
                mutableState.value = SettingsModel.error()
            }
        }
    }

    fun setGender(id:Int){
        try {
            // Removes the address with the given id from the current profile; any exception is
            // logged and swallowed.
            state.value?.userModel?.removeAddress(id)
        }catch (e:Exception){
            Logger.error(e)
        }
    }

    sealed class SettingsEvent {
        /**
         * Carries the birthday the picker should start from, which may be null.
         */
        class OpenDatePicker(val date: Date?) : SettingsEvent()
    }


}
