/*
 * Turns typed search text into dish rows for the search screen. updateQuery feeds queryFlow, and
 * the init collector passes each value to performSearch once it has stayed unchanged for 300 ms.
 * performSearch cancels any running search, fetches products and maps them through mapProducts
 * into rows carrying basket counts and add, remove and open callbacks. The last fetch is kept in
 * products, so publishResults can rebuild rows without refetching, and refreshRegion searches
 * again only when the repository's region differs from the one last seen.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.BasketAddTracker
import app.basket2.BasketItem as BasketItem2
import app.basket2.CartItem
import app.basket2.CartModel
import app.basket2.OrderTracker
import app.data.region.Region
import app.data.region.RegionRepository
import app.dish4.Dish as Dish2
import app.dish4.ProductRepository
import event.Event
import app.state2.Resource
import dishes.MenuItem2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.Logger
import message.SearchMessage

/**
 * ViewModel for the search screen. Handles querying the repository, mapping results to UI state
 * and delegating cart operations to the add and remove use cases.
 */
class SearchViewModel(private val productRepository: ProductRepository,
                      private val addToCartUseCase: BasketAddTracker,
                      private val removeFromCartUseCase: OrderTracker,
                      private val basket: CartModel,
                      private val regionRepository: RegionRepository) : ViewModel() {

    /**
     * Starts as an empty success, so observers see an empty list rather than a loading state
     * before any search.
     */
    private val resultsData = MutableLiveData(Resource.success(emptyList<MenuItem2.Dish2>()))

    /**
     * Observable resource containing current list of search results.
     */
    val results: LiveData<Resource<List<MenuItem2.Dish2>>> = resultsData

    private val mutableMessage = MutableLiveData<event.Event<SearchMessage>>()
    val message: LiveData<event.Event<SearchMessage>> = mutableMessage

    private val queryFlow = MutableStateFlow("")
    /**
     * Each new search cancels this job first, so only the latest search can write results.
     */
    private var searchJob: Job? = null
    private var region: app.data.region.Region = regionRepository.region
    /**
     * Holds the text of the latest updateQuery call; error resources carry it, even when it is
     * newer than the query being searched.
     */
    var lastQuery: String = ""
        private set
    private var products: List<Dish2> = emptyList()

    /**
     * Updates last seen region and refreshes search results if region changed.
     */
    fun refreshRegion() {
        if (region != regionRepository.region) {
            region = regionRepository.region
            performSearch(queryFlow.value)
        } else {
            publishResults()
        }
    }

    private fun performSearch(query: String) {
        // A query shorter than 3 characters after trimming, such as "  ab ", clears the results
        // and stops any search in flight.
        if (query.trim().length < 3) {
            searchJob?.cancel()
            products = emptyList()
            resultsData.value = Resource.success(emptyList())
            return
        }

        // Keeps the current rows visible while marking the state as loading.
        resultsData.value = resultsData.value?.let { Resource.loading(it.data) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                products = productRepository.searchProducts(query)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.log(e)
                resultsData.value = Resource.error(lastQuery)
                return@launch
            }

            try {
                // An empty result is reported as an error carrying the query, not as an empty
                // success.
                if (products.isEmpty()) {
                    resultsData.value = Resource.error(lastQuery)
                } else {
                    resultsData.value = Resource.success(mapProducts(products))
                }
            } catch (e: Exception) {
                Logger.log(e)
                resultsData.value = Resource.error(lastQuery)
            }
        }
    }

    fun updateQuery(value: String) {
        if (lastQuery != value) {
            lastQuery = value
            queryFlow.value = value
        }
    }

    /**
     * Remaps the cached products, so basket counts are read again without a new fetch.
     */
    fun publishResults() {
        resultsData.value = Resource.success(mapProducts(products))
    }

    private fun Dish2.toProductModel(): CartItem = BasketItem2(
        id,
        name,
        price,
        categoryUrl,
        basePrice,
        price,
        path,
        tags,
        url,
        images.firstOrNull() ?: "",
        weight,
        volume
    )

    private fun mapProducts(list: List<Dish2>): List<MenuItem2.Dish2> {
        return list.map {
            // Zero means the dish is not in the basket, which sets isAdded to false.
            val count = basket.getItemCount(it.toProductModel())
            // The callbacks rebuild the cart item each time they run; catId is fixed at 0.
            MenuItem2.Dish2(
                id = it.id,
                name = it.name,
                desc = it.description,
                image = it.images.firstOrNull() ?: "",
                price = it.price,
                weight = it.weight,
                volume = it.volume,
                catId = 0,
                isAdded = count > 0,
                count = count,
                tags = it.tagDetails.map { t -> t.image },
                onCountUp = { addToCartUseCase.add(it.toProductModel()) },
                onCountDown = { removeFromCartUseCase.cancelOrder(it.toProductModel()) },
                onClick = { mutableMessage.value = Event.create(SearchMessage.Url(it.url)) },
                isStop = it.isStop
            )
        }
    }

    init {
        // Searches once the query has been stable for 300 ms
        viewModelScope.launch {
            // distinctUntilChanged drops a settled query equal to the last one searched, such as
            // typing a letter and deleting it within 300 ms.
            queryFlow
                .debounce(300)
                .distinctUntilChanged()
                .collect {
                    performSearch(it)
                }
        }
    }

}
