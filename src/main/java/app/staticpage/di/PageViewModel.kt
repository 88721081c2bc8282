/*
 * Loads one static page through a RequestExecutor and publishes its loading, success or error
 * state as LiveData. Construction starts the first load. Each load marks the state as loading and
 * cancels the previous job before it launches a new one. refreshIfRegionChanged compares the
 * current region with the last one seen and reloads only when they differ.
 */
package app.staticpage.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.Region
import app.data.region.RegionRepository
import app.page2.StaticPage
import app.state2.Resource
import data.query.RequestExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.CancellationException

class PageViewModel(
    private val repository: RequestExecutor,
    private val page: String,
    private val regionRepository: RegionRepository
) : ViewModel() {

    private val mutableState = MutableLiveData<Resource<StaticPage>>()
    val state: LiveData<Resource<StaticPage>> = mutableState

    private var region: Region = regionRepository.region
    private var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        mutableState.value = Resource.loading()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val result = repository.execute(page)
                mutableState.value = Resource.success(result)
            } catch (e: CancellationException) {
                Logger.logWarning(e)
            } catch (e: Exception) {
                Logger.logError(e)
                // A null message becomes the text "null" here.
                mutableState.value = Resource.error(e.message.toString())
            }
        }
    }

    fun refreshIfRegionChanged() {
        if (region != regionRepository.region) {
            region = regionRepository.region
            load()
        }
    }
}
