package app.order

import api.ApiService
import app.auth.token.TokenRetrier
import app.graphql.OrderQuery
import app.network.ResponseChecker
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.graphql.Exclude
import app.graphql.Item
import model2.Order
import model2.Topping2
import java.util.Date

class OrderRemoteSource(
    private val provider: Provider<ApolloClient>,
    private val authHelper: TokenRetrier,
    private val apolloErrorMapper: ResponseChecker
) : ApiService {

    /**
     * Runs on the IO dispatcher; the id goes out as a string, and retryWithToken gets at most 3
     * attempts.
     */
    override suspend fun request(id: Long, hash: String): Order? =
        withContext(Dispatchers.IO) {
            authHelper.retryWithToken(
                block = {
                    provider.get().query(OrderQuery(id.toString(), hash)).await().mapToOrder()
                },
                attempts = 3
            )
        }

    /**
     * A missing order fragment, status or item list throws NullPointerException; error fields
     * reach handleResponse only once the fragment exists.
     */
    private fun Response<OrderQuery.Data>.mapToOrder() =
        (data?.order?.fragments?.orderFragment ?: throw NullPointerException("order is null")).let { order ->
            apolloErrorMapper.handleResponse(data?.order?.error?.fragments?.errorFields)

            val status = order.status?.name ?: throw NullPointerException("status is null")
            val items = (data?.order?.items ?: throw NullPointerException("date is null")).mapNotNull { item ->
                item?.let {
                    // Null items, toppings and excludes are dropped; a non-numeric id makes toInt
                    // throw NumberFormatException.
                    Item(
                        it.id.toInt(),
                        it.dish?.fragments?.dish?.name.toString(),
                        it.count,
                        0,
                        it.toppings.orEmpty().mapNotNull { topping -> topping?.let { t -> Topping2(t.id.toInt(), t.count) } },
                        it.excludes.orEmpty().mapNotNull { ex -> ex?.let { e -> Exclude(e.id.toInt()) } }
                    )
                }
            }

            // The order date arrives in seconds.
            Order(order.total, 0f, items, Date(order.date * 1000L), status)
        }
}
