/*
 * Loads a past order with a GraphQL query and turns the response into an OrderList of repeat
 * items. invoke2 runs the query and mapOrder inside the token retrier. mapOrder checks the order's
 * error fields, then builds each item and passes its dish data to mapDish, which wraps menu parts
 * in the nested ToppingImpl and IngredientImpl data classes.
 */
package app.order.data

import app.auth.token.TokenRetrier
import app.callback3.ResultCallback
import app.graphql.RepeatOrderQuery
import app.menu.Ingredient
import app.menu.Topping2
import app.network.ResponseChecker
import app.repeatorder.OrderList
import app.repeatorder.RepeatDish
import app.repeatorder.RepeatIngredient
import app.repeatorder.RepeatOrderItem
import app.repeatorder.RepeatTopping
import javax.inject.Provider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await

class OrderRepositoryImpl(
    private val provider: Provider<ApolloClient>,
    private val refreshHelper: TokenRetrier,
    private val apolloErrorMapper: ResponseChecker
) : ResultCallback {

    /**
     * Both the query and the mapping run inside retryWithToken with attempts = 3, so mapping exceptions
     * also pass through it.
     */
    override suspend fun invoke2(orderId: Long, code: String): OrderList {
        // The order id is sent to the query as its decimal string, and a fresh ApolloClient is
        // taken from the provider each time the block runs.
        return refreshHelper.retryWithToken(
            block = { mapOrder(provider.get().query(RepeatOrderQuery(orderId.toString(), code)).await()) },
            attempts = 3
        )
    }

    /**
     * Returns null when the dish is missing; toppings and excludes come from the order item, not
     * the dish, and map one to one, keeping entries whose nested topping or ingredient is null.
     */
    private fun mapDish(
        dish: RepeatOrderQuery.Dish2?,
        toppings: List<RepeatOrderQuery.Topping2>,
        excludes: List<RepeatOrderQuery.Exclude>
    ): RepeatDish? = dish?.let {
        // Absent optional dish fields fall back to 0 or empty values, and null entries in path and
        // tags are dropped.
        RepeatDish(
            id = it.id.toInt(),
            name = it.name,
            price = it.price,
            repeatToppings = toppings.map { t ->
                RepeatTopping(
                    id = t.id.toInt(),
                    toppingImpl = t.topping?.let { orig ->
                        ToppingImpl(
                            id = orig.id.toInt(),
                            name = orig.name,
                            price = orig.price,
                            factor = orig.toppingWeight
                        )
                    },
                    count = t.count
                )
            },
            ingredients = excludes.map { f ->
                RepeatIngredient(
                    id = f.id.toInt(),
                    ingredientImpl = f.ingredient?.let { charVal -> IngredientImpl(id = charVal.id.toInt(), name = charVal.name) }
                )
            },
            maxToppingFactor = it.toppings?.maxWeight ?: 0,
            category = it.categoryUrl,
            basePrice = it.priceBase,
            path = it.path.orEmpty().filterNotNull(),
            tags = it.tags.filterNotNull(),
            url = it.url.orEmpty(),
            image = it.image?.jpeg.orEmpty(),
            weight = it.weight ?: 0,
            volume = it.volume ?: 0
        )
    }

    private fun mapOrder(o: Response<*>): OrderList {
        // A missing data block or order fails with NullPointerException, which is raised inside
        // the retry block.
        val order = (o.data as RepeatOrderQuery.Data?)?.order ?: throw NullPointerException("order is null")
        return with(order) {
            // Error fields are passed to the checker before any item is mapped, so whatever it
            // throws stops the mapping.
            apolloErrorMapper.handleResponse(error?.fragments?.errorFields)
            // A null items list throws, while null entries in it are skipped by mapNotNull; an
            // item whose dish is null still appears with a null dish.
            OrderList(
                items = (items ?: throw NullPointerException("items is null")).mapNotNull { item ->
                    item?.let { it ->
                        RepeatOrderItem(
                            id = it.id.toInt(),
                            dish = mapDish(
                                it.dish,
                                it.toppings.orEmpty().filterNotNull(),
                                it.excludes.orEmpty().filterNotNull()
                            ),
                            count = it.count
                        )
                    }
                }
            )
        }
    }

    data class IngredientImpl(
        override val id: Int,
        override val name: String
    ) : Ingredient

    /**
     * factor carries the query's toppingWeight.
     */
    data class ToppingImpl(
        override val id: Int,
        override val name: String,
        override val price: Int,
        override val factor: Int
    ) : Topping2
}
