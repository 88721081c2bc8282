/*
 * Exposes the action list as LiveData wrapped in Resource. It loads once on creation and again
 * when the region changes. Each load cancels the previous one, so only the latest request can set
 * the state.
 */
package app.cart.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.RegionRepository
import logging.Logger
import app.mapping.Converter as PaymentInfoSource
import app.state2.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActionListViewModel(
    private val actionListUseCase: PaymentInfoSource,
    private val regionRepository: RegionRepository
) : ViewModel() {

    private val stateData = MutableLiveData<Resource<List<Any>>>()
    val state: LiveData<Resource<List<Any>>> = stateData
    private var loadJob: Job? = null
    /**
     * A snapshot taken at construction that refreshIfRegionChanged compares against the
     * repository's current region.
     */
    private var region = regionRepository.region

    init {
        stateData.value = Resource.loading()
        loadActions()
    }

    fun loadActions() {
        stateData.value = Resource.loading()

        // Cancels any load still running so a slower, older result cannot overwrite a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                stateData.value = Resource.success(actionListUseCase.convert().list)
            } catch (e: CancellationException) {
                Logger.logCancel(e)
            } catch (e: Exception) {
                Logger.logError(e)
                // A null message becomes the text "null".
                stateData.value = Resource.error(e.message.toString())
            }
        }
    }

    /**
     * Reloads only when the region differs from the stored snapshot. The snapshot is updated
     * first, so repeated calls trigger one reload per change.
     */
    fun refreshIfRegionChanged() {
        if (region != regionRepository.region) {
            region = regionRepository.region

            loadActions()
        }
    }
}
