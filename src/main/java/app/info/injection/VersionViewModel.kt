/*
 * Backs an info screen with LiveData for a formatted region phone number, a version string and
 * five buttons. Each button's click, and submit, posts a one-shot event to mutableAction, which
 * getActions returns directly. The phone text is formatted once, when the view model is built.
 */
package app.info.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.Action
import app.actions.InfoItemModel
import app.data.region.RegionRepository
import app.phone.ObservableViewModel
import app.phone.PhoneUtils
import app.ui.asViewState
import event.Event
import res.ids.InfoButton

class VersionViewModel(
    private val repository: RegionRepository,
    private val versionString: String,
) : ObservableViewModel() {

    private val statusMapper = PhoneUtils.PhoneFormatter()
    /**
     * This is set once at construction, so later changes to repository.region are not reflected.
     */
    private val status: LiveData<String> = MutableLiveData<String>().apply {
        value = statusMapper.format(repository.region.phone)
    }
    private val mutableAction = MutableLiveData<Event<Action>>()
    private val actions: LiveData<Event<Action>> = mutableAction
    /**
     * Each item's click lambda replaces mutableAction's value with a fresh event wrapping its
     * Action, so observers see only the latest click.
     */
    private val buttons = MutableLiveData<List<InfoItemModel>>().apply {
        value = listOf(
            InfoItemModel(textResource = InfoButton.REFRESH) { mutableAction.value = asViewState(Action.Refresh) },
            InfoItemModel(textResource = InfoButton.RETRY) { mutableAction.value = asViewState(Action.Retry) },
            InfoItemModel(textResource = InfoButton.CLOSE) { mutableAction.value = asViewState(Action.Close) },
            InfoItemModel(textResource = InfoButton.LOGOUT) { mutableAction.value = asViewState(Action.Logout) },
            InfoItemModel(textResource = InfoButton.BACK) { mutableAction.value = asViewState(Action.Back) },
        )
    }

    fun getStatus() = status
    fun getActions() = mutableAction
    fun getButtons(): LiveData<List<InfoItemModel>> = buttons
    fun getVersionString() = versionString

    /**
     * This emits a CallPhone carrying the formatted status text. Nothing is emitted if status
     * holds null.
     */
    fun submit() {
        status.value?.let { status ->
            mutableAction.value = asViewState(Action.CallPhone(status))
        }
    }
}
