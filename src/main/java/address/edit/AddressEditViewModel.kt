/*
 * Drives an address-editing screen: it picks a starting map point, turns each settled map position
 * into an address name and a serving shop, and holds the address that saveAddress will submit. Map
 * moves and programmatic points are written into coordinatesFlow. After a 300 ms pause, the
 * collector in init cancels any earlier lookup and resolves the name and shop through the
 * Dispatcher. It then publishes the form and the loading state, and on success sets
 * editableAddress. A region change reloads the starting address and the area list.
 */
package address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigRepository
import app.dispatch.Dispatcher
import app.dispatch.Coordinates as MapPoint
import event.Event
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.location.AddressModel
import location.MapPointState
import app.location.ResultState
import logging.Logger
import app.data.region.Area
import app.data.region.Region
import app.data.region.RegionRepository
import app.data.region.Shop
import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase
import ru.t1l.feature.basket.checkout.domen.model.Address
import app.state2.LoadState

class AddressEditViewModel(
        private val regionId: Long,
        private val regionRepository: RegionRepository,
        private val addressMapRepository: Dispatcher,
        private val editableAddressRepository: ConfigRepository,
        private val changeAddressUseCase: ChangeAddressUseCase,
) : ViewModel() {

    /**
     * Lookup for the latest debounced point; a newer point cancels it so an older reply cannot
     * overwrite the form.
     */
    private var job: Job? = null
    /**
     * The address that saveAddress submits; null means there is nothing to save. Set by
     * loadEditableAddress, by initAddress, or by a lookup whose shop is open and in the current
     * region.
     */
    private var editableAddress: Address.EditableAddress? = null

    private val resultStateData = MutableLiveData<Event<ResultState>>()
    val resultState: LiveData<Event<ResultState>> = resultStateData

    private val mapPointData = MutableLiveData<MapPointState>()
    val mapPoint: LiveData<MapPointState> = mapPointData

    private val loadingStateData = MutableLiveData<LoadState>()
    val loadingState: LiveData<LoadState> = loadingStateData

    private val coordinatesFlow = MutableStateFlow<MapPoint?>(null)

    /**
     * Only a point that stays unchanged for 300 ms reaches the collector, so dragging the map
     * starts one lookup rather than one per move.
     */
    @OptIn(FlowPreview::class) // debounce
    private val coordinatesDebounced: Flow<MapPoint?> = coordinatesFlow.debounce(300)

    private val addressFormData = MutableLiveData<AddressModel>()
    val addressForm: LiveData<AddressModel> = addressFormData

    private val errorEventData = MutableLiveData<List<Area>>()
    val errorEvents: LiveData<List<Area>> = errorEventData

    /**
     * Starts with the repository's current region; onRegionChanged compares against this value to
     * detect a switch.
     */
    private val regionStateData = MutableLiveData<Region>(regionRepository.region)
    val regionState: LiveData<Region> = regionStateData

    init {
        loadEditableAddress()
        viewModelScope.launch {
            coordinatesDebounced.collect { point ->
                if (point != null) {
                    job?.cancel()
                    addressFormData.value = AddressModel()
                    loadingStateData.value = LoadState.LOADING
                    // This launch is a child of the collecting coroutine and returns at once, so
                    // collect keeps receiving points while a lookup runs.
                    job =
                        launch {
                            try {
                                val name: String? = addressMapRepository.load(point)
                                // No name means the point could not be resolved; the form stays
                                // empty and editableAddress keeps its previous value.
                                if (name == null) {
                                    loadingStateData.value = LoadState.ERROR
                                    return@launch
                                }
                                val model = AddressModel(
                                        name = name,
                                        time = null,
                                        wrongRegion = false
                                )
                                addressFormData.value = model
                                // Example: an open shop with regionId 5 while regionState holds id
                                // 7 sets wrongRegion and ERROR and leaves editableAddress alone.
                                // With id 7, the name and coordinates become editableAddress and
                                // the shop's time is shown.
                                val shop: Shop? = addressMapRepository.loadById(point, regionId)
                                if (shop != null && !shop.isStop) {
                                    if (shop.regionId != regionState.value?.id) {
                                        addressFormData.value = model.copy(wrongRegion = true)
                                        loadingStateData.value = LoadState.ERROR
                                    } else {
                                        editableAddress = Address.EditableAddress(
                                            name = name,
                                            latitude = point.latitude,
                                            longitude = point.longitude
                                        )
                                        addressFormData.value = model.copy(
                                            time = shop.time,
                                            wrongRegion = false
                                        )
                                        loadingStateData.value = LoadState.SUCCESS
                                    }
                                } else {
                                    // A missing or stopped shop also drops the name that was just
                                    // shown, so the form is blank again.
                                    addressFormData.value = AddressModel(
                                            name = null,
                                            time = null,
                                            wrongRegion = false
                                    )
                                    loadingStateData.value = LoadState.ERROR
                                }
                            } catch (ex: Exception) {
                                // Cancelling job throws CancellationException out of the suspend
                                // calls, and that is an Exception, so a superseded lookup also
                                // ends here and is logged.
                                Logger.e(ex)
                            }
                        }
                }
            }
        }
        loadRegions()
    }

    private fun loadEditableAddress() {
        loadingStateData.value = LoadState.LOADING
        viewModelScope.launch {
            // A stored address of any other type counts as none, and the region's own coordinates
            // become the starting point.
            val address = editableAddressRepository.getAddress(regionRepository.region) as? Address.EditableAddress
            val point = if (address == null) {
                MapPoint(
                    latitude = regionRepository.region.latitude,
                    longitude = regionRepository.region.longitude,
                )
            } else {
                MapPoint(
                        latitude = address.latitude,
                        longitude = address.longitude,
                )
            }
            editableAddress = address
            addressFormData.value = AddressModel(
                    name = address?.name
            )
            mapPointData.value = MapPointState(
                    point = point
            )
            // Starts the debounced lookup, whose first step resets the form, so the name set above
            // shows only until that lookup runs.
            coordinatesFlow.value = point
        }
    }

    private fun loadRegions() {
        viewModelScope.launch {
            try {
                // A null result becomes an empty list, so observers always receive a list.
                val regions: List<Area> = regionRepository.loadRegionById(regionId).orEmpty()
                errorEventData.postValue(regions)
            } catch (ex: Exception) {
                Logger.e(ex)
            }
        }
    }

    fun onRegionChanged() {
        val region = regionRepository.region
        // Region objects are compared by equality. The area list is emptied before reloading so
        // areas from the old region are not shown meanwhile.
        if (regionState.value != region) {
            errorEventData.value = emptyList()
            regionStateData.value = region
            loadEditableAddress()
            loadRegions()
        }
    }

    fun showEmptyState() {
        resultStateData.value = Event.create(ResultState.Idle)
    }

    fun onMapPointChanged(latitude: Double, longitude: Double) {
        val point = MapPoint(latitude, longitude)
        val currentPoint = mapPointData.value?.point
        // A point near the current one is ignored once a form exists; isNear decides what counts
        // as near.
        if (currentPoint == null ||
            !currentPoint.isNear(point) ||
            addressForm.value == null
        ) {
            // Cleared so saveAddress does nothing until the new point resolves successfully.
            editableAddress = null
            addressFormData.value = AddressModel()
            // Changes the held state object in place without emitting it, so the next isNear
            // comparison uses this point.
            mapPointData.value?.point = point
            loadingStateData.value = LoadState.LOADING
            // reset first so that an equal point still starts a new lookup
            coordinatesFlow.value = null
            coordinatesFlow.value = point
        }
    }

    fun showSearchError() {
        resultStateData.value = Event.create(ResultState.Failure)
    }

    fun showNetworkError() {
        resultStateData.value = Event.create(ResultState.Success)
    }

    fun showDismissed() {
        resultStateData.value = Event.create(ResultState.Loading)
    }

    fun saveAddress() {
        viewModelScope.launch {
            // With no resolved address, the call does nothing and no result event is sent.
            editableAddress?.let { editableAddress ->
                changeAddressUseCase.change(editableAddress)
                resultStateData.value = Event.create(ResultState.Idle)
            }
        }
    }

    fun initAddress(name: String, latitude: Double, longitude: Double) {
        // Set directly so the address can be saved even if the lookup started below fails, because
        // a failed lookup never clears editableAddress.
        editableAddress = Address.EditableAddress(
                name = name,
                latitude = latitude,
                longitude = longitude
        )
        addressFormData.value = AddressModel(name = name)
        val point = MapPoint(
                latitude = latitude,
                longitude = longitude,
        )
        mapPointData.value = MapPointState(point)
        // reset first so that an equal point still starts a new lookup
        coordinatesFlow.value = null
        coordinatesFlow.value = point
    }
}
