/*
 * Turns map coordinates into either a short house address or a shop record by running GraphQL
 * queries scoped to the current region. Each public call builds its query from the region id read
 * from the region repository at call time. It then runs the query inside the retrier with argument
 * 1 and passes the awaited response through checkResponse. Finally it maps the returned data
 * through a private helper, and a missing data payload yields null.
 */
package app.basket.presenter

import app.data.region.RegionRepository
import app.data.region.Shop
import app.dispatch.Coordinates
import app.dispatch.Dispatcher
import app.graphql.AddressInfoByLocationQuery
import app.graphql.ShopQuery
import app.retry.Retrier
import app.retry.checkResponse
import app.ui.nonNullItems
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

class RegionRepositoryImpl(
        private val apolloClient: ApolloClient,
        private val regionRepository: RegionRepository,
        private val requestHelper: Retrier
) : Dispatcher {

    override suspend fun load(request: Coordinates): String? {
        val query = AddressInfoByLocationQuery(regionRepository.region.id, Input.fromNullable(request.latitude), Input.fromNullable(request.longitude))

        return requestHelper.execute(1) {
            apolloClient.query(query).await()
                    .checkResponse().data
                    ?.let { formatHouseAddress(it) }
        }
    }

    override suspend fun loadById(request: Coordinates, time: Long): Shop? {
        // A positive time is divided by 1000 and truncated to Int, so 2500 becomes 2; zero or a
        // negative value sends null through Input.optional.
        val query = ShopQuery(regionRepository.region.id, request.latitude, request.longitude, Input.optional(if (time > 0) (time / 1000).toInt() else null))

        return requestHelper.execute(1) {
            apolloClient.query(query).await()
                    .checkResponse().data
                    ?.let { buildRegion(it) }
        }
    }

    private fun formatHouseAddress(data: AddressInfoByLocationQuery.Data): String? {
        val addressSequence = data.region?.addressInfo?.items?.nonNullItems()

        // This needs at least two items, with the last one typed "house". The result joins the
        // second-to-last and last names, so items ending with street "Main" and house "5" give
        // "Main, 5".
        return if (addressSequence != null && addressSequence.size > 1 && addressSequence[addressSequence.size - 1].type == "house") {
            "${addressSequence[addressSequence.size - 2].name}, ${addressSequence[addressSequence.size - 1].name}"
        } else {
            null
        }
    }

    /**
     * If the region or its shop is missing, the result is null. A missing name or region id
     * becomes an empty string, a missing delivery time becomes 0 and a missing stop flag defaults
     * to true.
     */
    private fun buildRegion(data: ShopQuery.Data) = data.region
            ?.getShop
            ?.let { Shop(
                    it.id,
                    it.name ?: "",
                    it.delivery.time ?: 0,
                    it.delivery.isStop ?: true,
                    it.regionId ?: ""
            ) }
}
