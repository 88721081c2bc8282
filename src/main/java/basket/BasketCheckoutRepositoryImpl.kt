package basket

import app.auth.token.TokenRetrier
import app.data.region.RegionRepository
import app.graphql.CalculateQuery
import app.graphql.CheckoutDataQuery
import app.graphql.DeleteCardMutation
import app.graphql.OrderMutation
import app.graphql.OrderStatusQuery
import app.graphql.SimpleCalculationQuery
import app.graphql.UserCardsQuery
import app.network.ResponseChecker
import app.restaurant.model.Restaurant
import app.retry.ResponseException
import app.retry.checkResponse
import app.types.FulfillmentType
import basket.checkout.factory.mapBasket
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.google.gson.Gson
import javax.inject.Provider
import ru.t1l.feature.basket.checkout.domen.model.Address
import ru.t1l.feature.basket.checkout.domen.model.BasketData
import ru.t1l.feature.basket.checkout.domen.model.BasketKit
import ru.t1l.feature.basket.checkout.domen.model.BasketModel
import ru.t1l.feature.basket.checkout.domen.model.BasketPayment
import ru.t1l.feature.basket.checkout.domen.model.BasketSettings
import ru.t1l.feature.basket.checkout.domen.model.Bonuses
import ru.t1l.feature.basket.checkout.domen.model.BasketItem
import ru.t1l.feature.basket.checkout.domen.model.CalculateResult
import ru.t1l.feature.basket.checkout.domen.model.CheckoutData
import ru.t1l.feature.basket.checkout.domen.model.Cutlery
import ru.t1l.feature.basket.checkout.domen.model.CutleryType
import ru.t1l.feature.basket.checkout.domen.model.DeliveryResult
import ru.t1l.feature.basket.checkout.domen.model.Discount
import ru.t1l.feature.basket.checkout.domen.model.Dish
import ru.t1l.feature.basket.checkout.domen.model.Interval
import ru.t1l.feature.basket.checkout.domen.model.OrderResult
import ru.t1l.feature.basket.checkout.domen.model.OrderStatus
import ru.t1l.feature.basket.checkout.domen.model.PaymentType
import ru.t1l.feature.basket.checkout.domen.model.SimpleBasketAnswer
import ru.t1l.feature.basket.checkout.domen.model.UserCards
import ru.t1l.feature.basket.checkout.domen.model.UserDataCards

/**
 * The basket and checkout operations of the backend (GraphQL). Baskets and orders go as the Gson
 * JSON of BasketData / BasketModel. The user-bound operations run with the session token.
 */
class BasketCheckoutRepositoryImpl(
    private val apolloClient: Provider<ApolloClient>,
    private val regionRepository: RegionRepository,
    private val tokenRetrier: TokenRetrier,
    private val responseChecker: ResponseChecker,
) : BasketCheckoutRepository {

    private val gson = Gson()

    override suspend fun validateBasket(data: BasketData): SimpleBasketAnswer {
        val response = apolloClient.get()
            .query(SimpleCalculationQuery(regionRepository.region.id, gson.toJson(data))).await()
        val region = response.checkResponse().data?.region ?: throw ResponseException("region is null")
        return SimpleBasketAnswer(
            total = region.calculate.payment.total,
            list = region.calculate.items.map { BasketItem(it.price, it.toppingsPrice, it.count, it.isStop) },
            minPrice = region.minPrice,
            availableKits = region.calculate.availableKits.map {
                val dish = it.dish.fragments.dish
                SimpleBasketAnswer.AvailableKit(dish.id, dish.name, it.count, it.totalPrice, it.maxFreeCount, dish.price)
            }
        )
    }

    override suspend fun submitOrder(data: BasketData): CalculateResult {
        // An empty basket is not sent; it calculates to nothing.
        if (data.items.isEmpty()) return CalculateResult.empty
        val response = tokenRetrier.runWithToken {
            apolloClient.get().query(CalculateQuery(regionRepository.region.id, gson.toJson(data))).await().checkResponse()
        }
        val calc = response.data?.region?.fragments?.calculateFragment
            ?: throw ResponseException("calculation is null")
        responseChecker.handleResponse(calc.calculate.error?.fragments?.errorFields)
        val delivery = calc.calculate.delivery
        return CalculateResult(
            deliveryPrice = delivery?.price ?: 0,
            // Items come back in the order they were sent, so the counts are taken from the basket.
            dishes = calc.calculate.items.mapIndexed { index, item ->
                Dish(item.dish?.fragments?.dish?.id ?: "", data.items.getOrNull(index)?.count ?: 0, if (item.isStop) 1 else 0)
            },
            delivery = DeliveryResult(
                delivery?.time,
                if (delivery?.isStop == true) 1 else 0,
                delivery?.minPrice ?: 0,
                // Deferred periods come in unix seconds.
                delivery?.deferredPeriods.orEmpty().map { Interval(it.start * 1000L, it.end * 1000L) }
            ),
            cutlery = calc.calculate.cutlery.mapNotNull { cutlery ->
                CutleryType.values().firstOrNull { it.name.equals(cutlery.type.rawValue, true) }?.let {
                    Cutlery(it, cutlery.count, cutlery.maxCount, cutlery.dish.fragments.dish.mapBasket(), cutlery.readonly)
                }
            },
            payment = calc.calculate.payment.let { payment ->
                BasketPayment(
                    payment.total,
                    payment.totalBase,
                    payment.available.mapNotNull { method -> PaymentType.values().firstOrNull { it.name == method.name } },
                    payment.lunchPresent ?: false,
                    payment.discounts.map { Discount(it.type, it.value) },
                    payment.bonuses?.let { Bonuses(it.total, it.available, it.applied) }
                )
            },
            promo = calc.calculate.promo?.let { promo ->
                CalculateResult.Promo(
                    promo.applied,
                    promo.error,
                    promo.gifts.map { CalculateResult.Gift(it.id, it.name, it.name, null, null) }
                )
            },
            kits = calc.calculate.availableKits.map { BasketKit(it.dish.id, it.count) }
        )
    }

    override suspend fun loadCheckoutData(): CheckoutData {
        val response = tokenRetrier.runWithToken {
            apolloClient.get().query(CheckoutDataQuery(regionRepository.region.id)).await().checkResponse()
        }
        val data = response.data ?: throw ResponseException("checkout data is null")
        responseChecker.handleResponse(data.user?.error?.fragments?.errorFields)
        val region = data.region ?: throw ResponseException("region is null")
        return CheckoutData(
            email = data.user?.email.orEmpty(),
            restaurants = region.fragments.restaurantsFragment.restaurants.map {
                Restaurant(
                    it.id.toInt(), it.name, it.type.name, it.work, it.geo.latitude, it.geo.longitude,
                    it.type.code == FulfillmentType.RESTAURANT
                )
            },
            settings = BasketSettings(region.deliveryTime, 0, region.minPrice, region.minPriceWithLunch),
            userAddresses = data.user?.addresses.orEmpty().mapNotNull { address ->
                val fragment = address.fragments.deliveryAddressFragment
                // Addresses without a point can't be delivered to and are left out.
                val point = fragment.point ?: return@mapNotNull null
                Address.UserAddress(fragment.id, fragment.name, point.latitude, point.longitude).apply {
                    flat = fragment.address?.flat.orEmpty()
                    floor = fragment.address?.floor.orEmpty()
                    door = fragment.address?.door.orEmpty()
                }
            }
        )
    }

    override suspend fun loadUserCards(): UserDataCards {
        val response = tokenRetrier.runWithToken {
            apolloClient.get().query(UserCardsQuery(regionRepository.region.id)).await().checkResponse()
        }
        val cards = response.data?.user?.cards.orEmpty()
        return UserDataCards(cards.map { UserCards(it.fragments.userCardsFragment.id, it.fragments.userCardsFragment.pan) })
    }

    /**
     * Places the order. The backend's order operation takes neither the first-order flag nor the
     * email, so both stay here.
     */
    override suspend fun submitOrder(data: BasketModel, remember: Boolean, email: String?): OrderResult {
        val response = tokenRetrier.runWithToken {
            apolloClient.get().mutate(OrderMutation(regionRepository.region.id, gson.toJson(data))).await().checkResponse()
        }
        val order = response.data?.order ?: throw ResponseException("order is null")
        responseChecker.handleResponse(order.error?.fragments?.errorFields)
        // payment is the payment page for online payments and the wallet token for Google Pay.
        return OrderResult(
            id = order.id ?: throw ResponseException("order id is null"),
            hash = order.hash ?: throw ResponseException("order hash is null"),
            uri = order.payment,
            token = order.payment,
            total = order.total?.toLong(),
            isFirstOrder = false,
            bankInvoiceId = order.bankInvoiceId
        )
    }

    override suspend fun checkStatus(id: String, hash: String): OrderStatus {
        val response = apolloClient.get().query(OrderStatusQuery(id, hash)).await()
        val status = response.checkResponse().data?.order?.status
            ?: return OrderStatus(OrderStatus.Code.UNKNOWN, "", "")
        return OrderStatus(
            OrderStatus.Code.values().firstOrNull { it.name == status.code.name } ?: OrderStatus.Code.UNKNOWN,
            status.name,
            ""
        )
    }

    override suspend fun removeItem(code: String) {
        tokenRetrier.runWithToken {
            apolloClient.get().mutate(DeleteCardMutation(code)).await().checkResponse()
        }
    }

    override suspend fun applyPromo(code: String, token: String) =
        throw UnsupportedOperationException("the backend applies promo codes only within a calculation")

    override suspend fun clearBasket() =
        throw UnsupportedOperationException("the basket is kept on the device")

    override suspend fun fetchBasket() =
        throw UnsupportedOperationException("the basket is kept on the device")

    override suspend fun updateBasket(data: BasketData) =
        throw UnsupportedOperationException("the basket is kept on the device")
}
