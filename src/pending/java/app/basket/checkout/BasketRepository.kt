/*
 * Runs basket and order network work on the IO dispatcher, with each call wrapped in the request
 * executor. An empty basket skips calculation entirely, and any other basket goes to the
 * calculator. Saving a basket can first authorize with a phone and store the new tokens. It can
 * then check whether the current region has any entries, and finally sends the basket as JSON in a
 * mutation whose checked response is mapped together with that region flag. Queries use one client
 * provider and the basket mutation uses the other.
 */
package app.basket.checkout

import auth.AuthRepository
import auth.SessionStorage
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.google.gson.Gson
import executor.RequestExecutor
import app.ui.IntegerUtils
import app.graphql.OrderMutation as BasketMutation
import app.graphql.CheckoutDataQuery as CheckoutQuery
import app.graphql.OrderStatusQuery as OrderQuery
import graphql.RegionListQuery
import app.graphql.RegionSettingsQuery as RegionQuery
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.checkErrors
import region.RegionStorage
import ru.t1l.feature.basket.checkout.domen.model.BasketData
import ru.t1l.feature.basket.checkout.domen.model.BasketModel
import ru.t1l.feature.basket.checkout.domen.model.CalculateResult

class BasketRepository(
    private val apolloClient: Provider<ApolloClient>,
    private val basketApolloClient: Provider<ApolloClient>,
    private val requestExecutor: RequestExecutor,
    private val authRepository: AuthRepository,
    private val sessionStorage: SessionStorage,
    private val regionStorage: RegionStorage,
    private val gson: Gson,
    private val basketCalculator: BasketCalculator,
    private val basketMapper: BasketMapper
) {
    suspend fun calculate(data: BasketData): CalculateResult = withContext(Dispatchers.IO) {
        // With no items there is nothing to price, so the shared empty result returns without
        // touching the executor.
        if (data.items.isEmpty()) {
            return@withContext CalculateResult.empty
        }
        requestExecutor.execute({ calculateBasket(data) })
    }

    suspend fun loadOrder(id: String, key: String) = withContext(Dispatchers.IO) {
        // Each call takes a client from its provider only when the request lambda runs.
        requestExecutor.execute({
            apolloClient.get().query(OrderQuery(id, key)).await()
        })
    }

    suspend fun loadCheckout(query: CheckoutQuery) = withContext(Dispatchers.IO) {
        requestExecutor.execute({
            apolloClient.get().query(query).await()
        })
    }

    suspend fun saveBasket(
        phone: String?,
        checkRegion: Boolean,
        basketModel: BasketModel
    ) = withContext(Dispatchers.IO) {
        requestExecutor.execute({
            // Given a phone, the client is authorized under the basket's client name and the
            // returned tokens are stored before the region query and mutation run; without a phone
            // this step is skipped.
            if (phone != null) {
                val session = authRepository.authorize(
                    basketModel.client.name,
                    phone,
                    null,
                    false,
                    emptyList()
                )
                sessionStorage.save(session.accessToken, session.refreshToken)
            }
            // The region counts as empty when its list has no entries
            val isRegionEmpty = if (checkRegion) {
                val regionResponse = apolloClient.get()
                    .query(RegionListQuery(regionStorage.region.code))
                    .await()
                // A null data, result or items becomes size 0 through unboxOrZero, so a missing list
                // also counts as an empty region.
                IntegerUtils.unboxOrZero(regionResponse.checkErrors().data?.result?.items?.size) == 0
            } else {
                // Without the check, the region is never treated as empty.
                false
            }
            // The whole basket model goes as JSON together with the stored region code, and
            // checkErrors runs on the response before it is mapped.
            val response = basketApolloClient.get()
                .mutate(BasketMutation(regionStorage.region.code, gson.toJson(basketModel)))
                .await()
            toBasketResult(response.checkErrors(), isRegionEmpty)
        })
    }

    suspend fun loadRegion() = withContext(Dispatchers.IO) {
        requestExecutor.execute({
            apolloClient.get().query(RegionQuery(regionStorage.region.code)).await()
        })
    }

    private suspend fun calculateBasket(data: BasketData): CalculateResult =
        basketCalculator.calculate(data)

    private fun toBasketResult(response: Response<BasketMutation.Data>, isRegionEmpty: Boolean) =
        basketMapper.map(response, isRegionEmpty)
}
