/*
 * Fetches the user's orders for the configured region with an Apollo GraphQL query on the IO
 * dispatcher, running it through the token retrier with a count of 3. Each response is first
 * passed to the response checker for its error fragment, then every non-null order is turned into
 * an OrderItem.
 */
package app.orders

import app.auth.token.TokenRetrier
import app.data.region.Region
import app.graphql.UserOrdersQuery
import app.network.ResponseChecker
import app.order2.OrderItem
import app.orderhistory.OrderHistoryRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApolloOrderHistory(
    private val provider: Provider<ApolloClient>,
    private val authHelper: TokenRetrier,
    private val apolloErrorMapper: ResponseChecker,
    private val region: Region
) : OrderHistoryRepository {

    override suspend fun fetchOrderHistory() = withContext(Dispatchers.IO) {
        authHelper.retryWithToken(
            {
                provider.get().query(UserOrdersQuery(region.id.toString()))
                    .await()
                    .let { parseOrderItems(it) }
            },
            3
        )
    }

    private fun parseOrderItems(response: Response<UserOrdersQuery.Data>) : List<OrderItem> {
        // A response with no data or no user throws NullPointerException rather than returning an
        // empty list.
        val user = response.data?.user ?: throw NullPointerException("user is null")

        apolloErrorMapper.handleResponse(user.error?.fragments?.errorFields)

        // A null orders list gives an empty result, and null entries inside it are dropped.
        return user.orders.orEmpty().filterNotNull().map {
            // A null id, hash or status throws through !!, and date is multiplied by 1000, so 5
            // becomes 5000.
            OrderItem(
                it.id!!.toLong(),
                it.hash!!,
                it.date * 1000L,
                it.status!!.name,
                it.total.toLong()
            )
        }
    }
}
