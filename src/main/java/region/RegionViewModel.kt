package region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.region.GetRegionUseCase
import app.data.region.RegionSearchService
import app.data.region.SuspendRegionLoader
import app.region4.RegionChoice
import app.region4.RegionModel
import event.Event
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The region list: the server's regions with the current one marked. Picking one loads and saves
 * its settings; success is the Custom choice (go on), failure the Default one (an error toast).
 */
class RegionViewModel(
    private val loadRegions: SuspendRegionLoader,
    private val getRegion: GetRegionUseCase,
    private val regionSearchService: RegionSearchService
) : ViewModel() {

    private val regionState = MutableLiveData<List<RegionModel>>()
    val regions: LiveData<List<RegionModel>> = regionState

    private val effectState = MutableLiveData<Event<RegionChoice>>()
    val effects: LiveData<Event<RegionChoice>> = effectState

    val loading = MutableLiveData(false)

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            loading.value = true
            try {
                val current = getRegion()
                regionState.value = loadRegions().map { RegionModel(it, it.id == current.id) }
            } catch (e: Exception) {
                Logger.error(e, "region list")
                effectState.value = Event(RegionChoice.Default, true)
            }
            loading.value = false
        }
    }

    fun retry() {
        reload()
    }

    fun selectRegion(model: RegionModel) {
        viewModelScope.launch {
            loading.value = true
            try {
                regionSearchService.searchRegions(model.region.id)
                effectState.value = Event(RegionChoice.Custom, true)
            } catch (e: Exception) {
                Logger.error(e, "region choice")
                effectState.value = Event(RegionChoice.Default, true)
            }
            loading.value = false
        }
    }
}
