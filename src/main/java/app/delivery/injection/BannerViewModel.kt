/*
 * Publishes the repository's result through banners as a loading, success or error Resource. A
 * load starts when the model is built and runs again when onRegionChanged sees a different region.
 */
package app.delivery.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.RegionRepository
import app.callback2.Handler2 as DeliveryRepository
import core.pair.IntPair
import logging.Logger
import app.state2.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BannerViewModel(
    private val repository: DeliveryRepository,
    private val regionRepository: RegionRepository
) : ViewModel() {

    private val mutableBanners = MutableLiveData<Resource<IntPair>>()
    val banners: LiveData<Resource<IntPair>> = mutableBanners

    private var loadJob: Job? = null

    /**
     * The region of the last load, kept to spot changes.
     */
    private var currentRegion = regionRepository.region

    init {
        loadBanners()
    }

    fun loadBanners() {
        mutableBanners.value = Resource.loading()

        // Cancelling the previous job ensures that only the newest load writes a result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val result = repository.handle()

                mutableBanners.value = Resource.success(result)
            } catch (e: CancellationException) {
                Logger.logCancellation(e)
            } catch (e: Exception) {
                Logger.logException(e)
                // A null message becomes the text "null".
                mutableBanners.value = Resource.error(e.message.toString())
            }
        }
    }

    fun onRegionChanged() {
        if (currentRegion != regionRepository.region) {
            currentRegion = regionRepository.region
            loadBanners()
        }
    }
}
