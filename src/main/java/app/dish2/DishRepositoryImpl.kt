/*
 * Loads a single dish over GraphQL for the current region, either by id or by URL. It maps the
 * returned DishFull fragment into DishImpl and its ingredient, topping and group values. Both
 * lookups run inside the Retrier block. A response with errors, or one without dish data, throws
 * inside that block, and what the caller then receives is decided by Retrier.execute.
 */
package app.dish2

import app.apollo.fragments.DishFull
import app.apollo.fragments.DishGroup
import app.data.region.RegionRepository
import app.dish.DishRepository
import app.graphql.DishByUrlQuery
import app.graphql.DishQuery
import app.menu.Dish3
import app.menu.Group2
import app.menu.Level
import app.menu.LevelDish
import app.retry.Retrier
import app.ui.nonNullItems
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

class DishRepositoryImpl(
    private val client: ApolloClient,
    private val regionRepository: RegionRepository,
    private val requestHelper: Retrier
) : DishRepository {

    override suspend fun findDishByName(url: String): Dish3? = fetchDishByName(url)

    override suspend fun findDishById(id: Int): Dish3? = fetchDishById(id)

    private suspend fun fetchDishById(id: Int): Dish3? {
        return requestHelper.execute {
            // The region id is read on every call, so a region change applies to the next query;
            // the integer id is sent as a string.
            client.query(DishQuery(regionRepository.region.id, id.toString())).await()
                .let { response ->
                    if (response.hasErrors()) throw NullPointerException("response has errors")
                    // The !! throws NullPointerException when any link of this path is null, such
                    // as for an unknown dish, matching the explicit errors case.
                    toDish(response.data?.region?.dish?.fragments?.dishFull!!)
                }
        }
    }

    private suspend fun fetchDishByName(url: String): Dish3? {
        return requestHelper.execute {
            client.query(DishByUrlQuery(regionRepository.region.id, url)).await()
                .let { response ->
                    if (response.hasErrors()) throw NullPointerException("response has errors")
                    // Same failure handling as the id lookup, keyed by URL instead.
                    toDish(response.data?.region?.dishByUrl?.fragments?.dishFull!!)
                }
        }
    }

    /**
     * Combines the shared dish fragment (it) with the outer DishFull (i). Missing text becomes an
     * empty string and missing numbers become 0. Pastry is always null here, so allToppings
     * returns only the group toppings.
     */
    private fun toDish(i: DishFull): Dish3 = i.fragments.dish.let {
        DishImpl(
            id = it.id.toInt(),
            name = it.name,
            description = it.consist.orEmpty(),
            image = i.image?.jpeg.orEmpty(),
            imagePreview = i.image?.jpegThumb.orEmpty(),
            ingredients = i.fragments.ingredients.ingredients.mapNotNull {
                // Keeps only ingredients marked canBeRemoved; null entries and fixed ingredients
                // are dropped, so a dish with none removable gets an empty list.
                it?.fragments?.ingredientFields?.takeIf { field -> field.canBeRemoved }?.let {
                    IngredientImpl(
                        id = it.id.toInt(),
                        name = it.name
                    )
                }
            },
            toppingGroups = i.fragments.toppings.toppings?.groups.orEmpty().mapNotNull { g ->
                g?.let {
                    ToppingGroupImpl(
                        name = it.name,
                        toppings = it.toppings.map { full ->
                            full.fragments.toppingFields.let {
                                ToppingImpl(
                                    id = it.id.toInt(),
                                    name = it.name,
                                    price = it.price,
                                    factor = it.toppingWeight
                                )
                            }
                        }
                    )
                }
            },
            pastry = null,
            price = it.price,
            basePrice = it.priceBase,
            maxToppingFactor = i.fragments.toppings.toppings?.maxWeight ?: 0,
            servs = i.servs.orEmpty(),
            weight = it.weight ?: 0,
            volume = it.volume ?: 0,
            group = toGroup(i.fragments.dishGroup),
            categoryUrl = it.categoryUrl,
            path = it.path.orEmpty().nonNullItems(),
            tags = it.tags.nonNullItems(),
            url = it.url.orEmpty()
        )
    }

    /**
     * Returns null when the fragment or its group is absent; null levels or dish lists become
     * empty lists, and null entries inside them are skipped.
     */
    private fun toGroup(j: DishGroup?): Group2? = j?.group?.let {

        Group2(
            name = it.name,
            levels = it.levels?.mapNotNull {
                it?.let {
                    Level(
                        name = it.name,
                        items = it.items.nonNullItems()
                    )
                }
            } ?: emptyList(),
            dishes = it.dishes?.mapNotNull {
                it?.let {
                    LevelDish(
                        id = it.id,
                        levels = it.levels.nonNullItems()
                    )
                }
            } ?: emptyList()
        )
    }

}
