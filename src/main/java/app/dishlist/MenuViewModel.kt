/*
 * Loads menu entries from the resolver, maps them to MenuItem2 and publishes loading, success or
 * error through state. Loading starts at construction, and refresh reloads only when the factory
 * yields a snapshot unequal to the stored one.
 */
package app.dishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import menu.MenuItem as MenuItem2
import app.phone.PredicateFactory
import app.state2.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import menu.DeliveryShopResolver

class MenuViewModel(
    private val selectedId: String?,
    private val getMenuUseCase: DeliveryShopResolver,
    private val snapshotFactory: PredicateFactory
) : ViewModel() {

    private val mutableState = MutableLiveData<Resource<List<MenuItem2>>>()
    val state: LiveData<Resource<List<MenuItem2>>> = mutableState

    /**
     * Captured once here; refresh compares new snapshots against it with equals.
     */
    private var snapshot = snapshotFactory.create()
    private var loadJob: Job? = null

    init {
        mutableState.value = Resource.loading()
        loadMenu()
    }

    fun loadMenu() {
        mutableState.value = Resource.loading()
        // Cancelling the previous job stops an older, slower response from overwriting a newer
        // one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // An entry is active when its url equals selectedId.
                val menu = getMenuUseCase.resolveShop().map { item ->
                    MenuItem2(
                        id = item.id,
                        name = item.name,
                        url = item.url,
                        icon = item.image,
                        isActive = item.url == selectedId
                    )
                }
                mutableState.value = Resource.success(menu)
            } catch (cancellation: CancellationException) {
                Logger.warning(cancellation)
            } catch (throwable: Exception) {
                Logger.error(throwable)
                // A null message becomes the text "null" through toString.
                mutableState.value = Resource.error(throwable.message.toString())
            }
        }
    }

    fun refresh() {
        val nextSnapshot = snapshotFactory.create()
        if (nextSnapshot != snapshot) {
            snapshot = nextSnapshot
            loadMenu()
        }
    }
}
