/*
 * Searches products for the current region through Apollo, wrapping each request in the Retrier.
 * When the order address has a loaded shop, the search is limited to that shop. Each result is
 * converted to Dish with mapBasket.
 */
package basket.checkout.factory

import app.data.region.RegionRepository
import app.dish4.ProductRepository
import app.dish4.Dish
import app.graphql.SearchQuery
import app.retry.Retrier
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class ShopBasketRepository(
    private val regionRepository: RegionRepository,
    private val requestHelper: Retrier,
    private val apolloClient: ApolloClient,
    private val orderData: OrderData,
) : ProductRepository {

    override suspend fun searchProducts(query: String): List<Dish> {
        return requestHelper.execute {
            val response = apolloClient.query(
                SearchQuery(
                    regionID = regionRepository.region.id,
                    shopId = Input.optional((orderData.address?.shopState as? Address.ShopState.Data)?.shop?.id),
                    query = query,
                )
            ).await()
            if (response.hasErrors()) {
                // This throws IllegalStateException inside the retried block, so a response with
                // errors counts as a failure for the Retrier.
                error("response has errors")
            }
            val data = response.data
            // Null entries and null fragments are skipped. mapBasket is called with its defaults
            // only.
            data?.region?.search?.mapNotNull {
                it?.fragments?.dish?.mapBasket()
            } ?: emptyList()
        }
    }
}
