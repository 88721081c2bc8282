package search

import app.data.region.AddressInfo

/**
 * Address lookup for the search sheet (address.AddressSearchRepositoryImpl): suggestions for typed
 * text, then the details of a picked suggestion.
 */
interface AddressSearchRepository {

    suspend fun fetchItems(queryQuery: String): List<AddressSuggestion>

    suspend fun fetchPoint(item: AddressSuggestion): AddressInfo
}
