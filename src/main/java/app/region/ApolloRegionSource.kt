/*
 * Fetches delivery conditions for the current region with Apollo GraphQL and returns them as an
 * IntPair. handle reads the region id from the repository, awaits the DeliveryConditionsQuery and
 * passes the response through checkResponse. It then packs the minimum price and delivery time
 * into the pair, and throws NullPointerException when the response has no region data.
 */
package app.region

import app.callback2.Handler2
import app.data.region.RegionRepository
import app.graphql.DeliveryConditionsQuery
import app.retry.checkResponse
import core.pair.IntPair
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await

class ApolloRegionSource(private val apolloClient: ApolloClient, private val regionRepository: RegionRepository): Handler2 {

	override suspend fun handle(): IntPair {
		val region = regionRepository.region.id
		return apolloClient.query(DeliveryConditionsQuery(region)).await().toRegion()
	}

	private fun Response<DeliveryConditionsQuery.Data>.toRegion(): IntPair {
		return this.checkResponse().data?.region?.let { IntPair(it.minPrice, it.deliveryTime) } ?: throw NullPointerException("region is null")
	}
}
