/*
 * Loads the restaurants of the current region with an Apollo GraphQL query and maps them to
 * Restaurant models. Query and mapping both run inside the block given to the Retrier, so a
 * missing-data exception is thrown inside that block too.
 */
package restaurants

import user.callbacks.ResultCallback
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import app.apollo.fragments.RestaurantsFragment
import app.graphql.RestaurantListQuery
import app.restaurant.model.Restaurant
import app.data.region.RegionRepository
import app.retry.Retrier
import java.util.Locale

internal class RestaurantLoader(
        private val client: ApolloClient,
        private val regionRepository: RegionRepository,
        private val requestHelper: Retrier
) : ResultCallback {

    override suspend fun onResult(): List<Restaurant> {
        val cityCode = regionRepository.region.id
        val query = RestaurantListQuery(cityCode)

        val data = requestHelper.execute {
            val response = client.query(query).await()
            val newData = response.data?.region?.fragments?.restaurantsFragment

            mapResponse(newData)
        }

        return data
    }

    private fun mapResponse(q: RestaurantsFragment?): List<Restaurant> {
        // A null at any step of the response path arrives here as null and becomes an
        // IllegalStateException.
        return q?.toRestaurantList() ?: throw IllegalStateException("restaurants is null")
    }

    private fun RestaurantsFragment.toRestaurantList(): List<Restaurant> {
        // A null list throws, while null entries inside it are skipped by mapNotNull.
        return restaurants?.mapNotNull {
            // The last argument is true only when the type code, lowercased with Locale.ROOT so
            // device language cannot change it, equals restaurant: RESTAURANT gives true, CAFE
            // gives false.
            it?.let { restaurant ->
                Restaurant(
                        restaurant.id.toInt(),
                        restaurant.name,
                        restaurant.type.name,
                        restaurant.work,
                        restaurant.geo.latitude,
                        restaurant.geo.longitude,
                        restaurant.type.code.rawValue.lowercase(Locale.ROOT) == "restaurant"
                )
            }
        } ?: throw IllegalStateException("restaurants is null")
    }
}
