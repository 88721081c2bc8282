/*
 * Looks up addresses in the current region through two GraphQL queries: one returns suggestions
 * for typed text, the other resolves a chosen suggestion into a named point with coordinates and
 * sub-items. Both read the region id from the region repository at call time, send the query
 * through the Apollo client, pass the response through checkResponse, and map the generated data
 * into app models. Only the suggestion lookup goes through the retrier.
 */
package address

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import app.graphql.AddressInfoQuery
import app.graphql.AddressSuggestQuery
import app.data.region.AddressInfo
import app.data.region.AddressInfoItem
import app.data.region.GeoPoint
import app.data.region.RegionRepository
import app.retry.Retrier
import app.retry.checkResponse
import search.AddressSearchRepository
import search.AddressSuggestion

class AddressSearchRepositoryImpl(
        private val apolloClient: ApolloClient,
        private val regionRepository: RegionRepository,
        private val requestHelper: Retrier
) : AddressSearchRepository {

    /**
     * Queries by the suggestion's name, not its shortName, and runs once, so any failure goes
     * straight to the caller.
     */
    override suspend fun fetchPoint(item: AddressSuggestion): AddressInfo {
        val query = AddressInfoQuery(regionRepository.region.id, item.name)
        val response = apolloClient.query(query).await().checkResponse()
        val data = response.data ?: throw NullPointerException("data is null")
        return parseDeliveryInfo(data)
    }

    override suspend fun fetchItems(queryQuery: String): List<AddressSuggestion> {
        val query = AddressSuggestQuery(regionRepository.region.id, queryQuery)
        // The null-data check runs inside the retrier block, so that NullPointerException reaches
        // Retrier like any other failure from the request.
        return requestHelper.execute {
            val response = apolloClient.query(query).await().checkResponse()
            val data = response.data ?: throw NullPointerException("data is null")
            return@execute mapItems(data)
        }
    }

    /**
     * Throws when region, addressInfo or point is missing, while null sub-items are only dropped.
     */
    private fun parseDeliveryInfo(data: AddressInfoQuery.Data): AddressInfo {
        val info = data.region?.addressInfo
        if (info != null) {
            val point = info.point ?: throw NullPointerException("point is null")
            return AddressInfo(info.name,
                    info.shortName,
                    info.type,
                    GeoPoint(point.latitude, point.longitude),
                    mapPoints(info.items))
        } else {
            throw NullPointerException("info is null")
        }
    }

    /**
     * Null entries are skipped, so [a, null, b] yields two items.
     */
    private fun mapPoints(items: List<AddressInfoQuery.Item?>): List<AddressInfoItem> {
        val result = ArrayList<AddressInfoItem>()
        for (item in items) {
            if (item != null) {
                result.add(AddressInfoItem(item.name, item.type))
            }
        }
        return result
    }

    /**
     * A missing region or suggestion list yields an empty list, not an error; a null shortName
     * becomes an empty string.
     */
    private fun mapItems(data: AddressSuggestQuery.Data): List<AddressSuggestion> {
        return data.region?.addressSuggest?.let { list ->
            val result = ArrayList<AddressSuggestion>()
            for (item in list) {
                if (item != null) {
                    result.add(AddressSuggestion(item.name, item.shortName ?: ""))
                }
            }
            return@let result
        } ?: emptyList()
    }
}
