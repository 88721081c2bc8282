/*
 * Turns typed address text into suggestions and resolves a chosen one into coordinates.
 * updateQuery feeds queryFlow, and the init collector turns its debounced values into
 * SuggestionItems whose click callbacks call searchAddress. searchAddress remembers the choice in
 * selectedQuery, runs one point lookup in searchJob and emits to address only for results with a
 * house. Typing different text later cancels that lookup.
 */
package app.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.BR
import app.data.region.AddressInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.location3.LocationHolder
import app.location3.LocationState
import app.location3.SuggestionItem
import logging.Logger
import app.phone.ObservableViewModel
import search.AddressSearchRepository
import search.AddressSuggestion

class AddressSearchViewModel(
    private val addressSearchRepository: AddressSearchRepository
) : ObservableViewModel() {

    var query = ""
        private set

    private val mutableAddressState = MutableLiveData<LocationState>()

    /** Эмитит адрес с домом после успешного разрешения. Без подсказок. */
    val address: LiveData<LocationState> = mutableAddressState

    private val mutableSuggestions = MutableLiveData<List<SuggestionItem>>()
    /** Эмитит список подсказок. Без адреса. */
    val suggestions: LiveData<List<SuggestionItem>> = mutableSuggestions

    private val queryFlow = MutableStateFlow<String>("")
    /**
     * With a 300 ms debounce, typing "a", "ab", "abc" quickly yields only "abc"; a value equal to
     * the last emitted one is dropped.
     */
    private val debouncedQuery = queryFlow.debounce(300L).distinctUntilChanged()

    private val mutableState = MutableLiveData<LocationHolder>(LocationHolder.Simple(null))
    private val state: LiveData<LocationHolder> = mutableState

    private var searchJob: Job? = null
    /**
     * Null when no lookup is tied to the current query.
     */
    private var selectedQuery: String? = null

    init {
        viewModelScope.launch {
            debouncedQuery.collect(object : FlowCollector<String> {
                override suspend fun emit(value: String) {
                    // Blank text clears the suggestions without calling the repository.
                    if (value.isBlank()) {
                        mutableSuggestions.value = emptyList()
                        return
                    }
                    try {
                        mutableSuggestions.value = addressSearchRepository.fetchItems(value).map { suggestion ->
                            SuggestionItem(suggestion.name) {
                                searchAddress(suggestion.name)
                            }
                        }
                    } catch (e: Exception) {
                        // On failure the previous suggestions stay published.
                        Logger.d(e)
                    }
                }
            })
        }
    }

    fun updateQuery(value: String) {
        query = value
        // The echo from searchAddress passes the selected text itself, so its own lookup is kept.
        if (selectedQuery != null && selectedQuery != value) {
            selectedQuery = null
            searchJob?.takeIf { !it.isCancelled }?.cancel()
        }
        queryFlow.value = value
        notifyPropertyChanged(BR.query)
    }

    private fun searchAddress(query: String) {
        selectedQuery = query
        // This also sends the chosen name through queryFlow, so suggestions for it are fetched
        // after the debounce.
        updateQuery(query)
        searchJob?.cancel()
        mutableState.value = LocationHolder.WithDefault()
        searchJob = viewModelScope.launch {
            try {
                val info = addressSearchRepository.fetchPoint(AddressSuggestion(query, ""))
                // Without a house nothing goes to address; only the holder is reset.
                if (info.hasHouse()) {
                    mutableAddressState.value = LocationState.Resolved(
                        buildAddressLine(info) ?: info.shortName,
                        info.point.latitude,
                        info.point.longitude
                    )
                } else {
                    mutableState.value = LocationHolder.Simple(null)
                }
            } catch (e: Exception) {
                mutableState.value = LocationHolder.Simple(null)
                Logger.d(e)
            }
        }
    }

    /**
     * Example: street "Main" and house "5" give "Main, 5"; no house item gives "Main"; no street
     * item gives null, and the caller uses shortName.
     */
    private fun buildAddressLine(info: AddressInfo): String? = info.items
        .firstOrNull { it.type == "street" }
        ?.name
        ?.let { street ->
            val houseNumber = info.items.firstOrNull { it.type == "house" }?.name.orEmpty()
            street + houseNumber.formatHouseSuffix()
        }

    private fun String.formatHouseSuffix() = if (isNotBlank()) ", $this" else ""

}
