/*
 * Exposes a restaurant list and the current region's coordinates to the UI as LiveData. Creating
 * the model starts a load. Each load cancels the previous job, emits loading, then emits either
 * success with the callback's result or an error with the exception message. onRegionChanged
 * compares the cached region with the repository's and, only when they differ, publishes the new
 * coordinates and reloads.
 */
package app.res.consts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.GeoPoint
import app.data.region.Region
import app.data.region.RegionRepository
import logging.Logger.logError
import logging.Logger.logWarning
import app.restaurant.model.Restaurant
import app.state2.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import user.callbacks.ResultCallback
import java.util.concurrent.CancellationException

class RestaurantViewModel(
    private val restaurantRepository: ResultCallback,
    private val regionRepository: RegionRepository
) : ViewModel() {

    private val mutableRestaurants = MutableLiveData<Resource<List<Restaurant>>>()
    val restaurants: LiveData<Resource<List<Restaurant>>> = mutableRestaurants

    /**
     * Cached so that onRegionChanged can tell whether the repository's region has moved since the
     * last load.
     */
    private var currentRegion = regionRepository.region

    private val mutableRegionState = MutableLiveData(
        GeoPoint(
            currentRegion.latitude,
            currentRegion.longitude
        )
    )
    val regionState: LiveData<GeoPoint> = mutableRegionState

    private var loadJob: Job? = null

    init {
        loadRestaurants()
    }

    fun loadRestaurants() {
        // Cancelling the earlier job keeps an older, slower load from overwriting a newer result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableRestaurants.value = Resource.loading()
            try {
                mutableRestaurants.value = Resource.success(restaurantRepository.onResult())
            } catch (e: CancellationException) {
                logWarning(e)
            } catch (e: Exception) {
                logError(e)
                mutableRestaurants.value = Resource.error(e.message.toString())
            }
        }
    }

    fun onRegionChanged() {
        // The check relies on Region equality, so setting the same region again triggers no
        // reload.
        if (currentRegion != regionRepository.region) {
            setRegion(regionRepository.region)
            loadRestaurants()
        }
    }

    private fun setRegion(region: Region) {
        currentRegion = region
        mutableRegionState.value = GeoPoint(region.latitude, region.longitude)
    }
}
