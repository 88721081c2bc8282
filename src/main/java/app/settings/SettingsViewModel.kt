/*
 * Holds the state of a notification-settings screen: the loaded toggles, the rows built from them,
 * a load state and one-time notices. Construction starts loadSettings, which fetches settings and,
 * on success, rebuilds the rows. Each checkbox callback changes the shared notifications summary
 * and calls saveSettings, which sends it to the repository and then reloads. Authorization
 * failures post a notice through authRequired, and in loadSettings they also clear the token store
 * and call release on the callbacks.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callback.ActionCallbacks
import app.phone.ObservableViewModel
import app.retry.AuthorizationException
import app.state2.LoadState
import app.ui.asViewState
import authstore.TokenStore
import event.Event
import kotlinx.coroutines.launch
import logging.Logger
import uistate.ListItem
import uistate.Notice
import uistate.NotificationSettings
import uistate.SettingsRepository
import uistate.ToggleState

class SettingsViewModel(
        private val settingsRepository: SettingsRepository,
        private val authAnalytics: ActionCallbacks,
        private val tokenStore: TokenStore
) : ObservableViewModel() {

    private val mutableLoadState: MutableLiveData<LoadState> = MutableLiveData()
    val loadState: LiveData<LoadState> = mutableLoadState

    private val mutableItems: MutableLiveData<List<ListItem>> = MutableLiveData()
    val items: LiveData<List<ListItem>> = mutableItems

    // одноразовые события для экрана
    private val mutableAuthRequired: MutableLiveData<Event<Notice>> = MutableLiveData()
    val authRequired: LiveData<Event<Notice>> = mutableAuthRequired

    //region logic state
    private var settings: ToggleState = ToggleState.create()
        set(value) {
            field = value
            // Each assignment replaces notifications with a fresh summary, dropping any toggle
            // changes not yet saved.
            notifications = value.toSummary()
        }
    /**
     * Holds the summary of ToggleState.create() until the first successful load replaces it.
     */
    private var notifications : NotificationSettings = settings.toSummary()
    //endregion

    init {
        loadSettings()
    }

    private fun buildItems() {
        val itemList: MutableList<ListItem> = mutableListOf()
        itemList += ListItem.Group("Настройка рекламных уведомлений:", NoOpAction, true)
        // The callback changes notifications in place and saves the whole summary, not only this
        // flag.
        itemList += ListItem.Checkbox("Получать рекламные push", notifications.push()) {
            notifications.setPush(it)
            saveSettings()
        }
        itemList += ListItem.Checkbox("Получать sms о скидках и акциях",notifications.sms()) {
            notifications.setSms(it)
            saveSettings()
        }
        itemList += ListItem.Checkbox("Получать рекламу на электронную почту", notifications.email()) {
            notifications.setEmail(it)
            saveSettings()
        }
        mutableItems.value = itemList
    }

    private fun saveSettings() {
        // A toggle made while loading is not sent now; it stays in notifications only until a
        // reload replaces it.
        if (mutableLoadState.value == LoadState.LOADING) return
        mutableLoadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                settingsRepository.updateSettings(notifications)
                // A successful save is followed by a full reload, which rebuilds the rows from the
                // repository.
                loadSettings()
            } catch (e: AuthorizationException) {
                // Resetting to SUCCESS lets later toggles save again; the rows are not rebuilt
                // here.
                mutableLoadState.value = LoadState.SUCCESS
                mutableAuthRequired.value = Event.create(Notice.Dismissed)
            } catch (e: Exception) {
                mutableLoadState.value = LoadState.SUCCESS
                // The notice's action reloads rather than retrying the save.
                val notice = Notice.Message(
                        "Ошибка при сохранении данных пользователя",
                        action = { loadSettings() }
                )
                mutableAuthRequired.value = Event.create(notice)
            }
        }
    }

    fun loadSettings() {
        mutableLoadState.value = LoadState.LOADING
        viewModelScope.launch {
            try {
                // The setter refreshes notifications before buildItems reads it.
                settings = settingsRepository.getSettings()
                mutableLoadState.value = LoadState.SUCCESS
                buildItems()
            } catch (e: Exception) {
                Logger.log(e)
                mutableLoadState.value = LoadState.ERROR
                // Only an authorization failure clears the token and posts a notice; other errors
                // just leave ERROR.
                if (e is AuthorizationException) {
                    tokenStore.clear()
                    authAnalytics.release()
                    mutableAuthRequired.value = asViewState(Notice.Dismissed)
                }
            }
        }
    }

    fun requireAuth() {
        // Posts Notice.Hidden only when no token is stored.
        if(tokenStore.get() == null) {
            mutableAuthRequired.value = asViewState(Notice.Hidden)
        }
    }

    private object NoOpAction: () -> Unit {
        override fun invoke() {}
    }

    companion object
}
