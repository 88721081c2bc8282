/*
 * Drives a dish details screen by loading a dish from the repository, caching its editable state
 * per dish id and publishing a UI model through LiveData. The loaded DishData, which holds the
 * dish, its quantity and its topping and ingredient composition, lives in loadedDishes under the
 * current dishId. Every user action changes that entry and then rebuilds the whole presentation
 * from it and from the basket. Choosing another variant in an option group switches dishId to a
 * sibling dish, reusing the cached entry or loading it. Content-view analytics fire only between
 * onResume and onPause.
 */
package app.dish3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.BasketAddTracker
import app.basket2.BasketItem as BasketItem2
import app.basket2.CartModel
import app.basket2.OrderTracker
import app.data.region.Region
import app.data.region.RegionRepository
import app.dish.DishData
import app.dish.DishPresentation
import app.dish.DishPresentationModel
import app.dish.GroupItem
import app.dish.Ingredient
import app.ids.ResourceIdListener
import app.menu.Dish3
import app.menu.DishComposition
import app.menu.DishInfo
import app.menu.LevelDish as DishLevel
import app.menu.Group2
import app.phone.Quantity
import app.phone.RubleFormatter
import app.state2.Resource
import event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import order.customize.ToppingSelection
import app.dish.DishRepository

/**
 * dishId is mutable: loadDish overwrites it with the id of the fetched dish, and selectGroupItem
 * points it at a sibling variant, so every lookup in loadedDishes follows the current selection.
 */
class DishDetailsViewModel(
    private val dishRepository: DishRepository,
    private var dishId: Int,
    private val dishSlug: String?,
    private val basket: CartModel,
    private val addToCartUseCase: BasketAddTracker,
    private val contentViewAnalytics: ResourceIdListener,
    private val removeFromCartUseCase: OrderTracker,
    private val regionRepository: RegionRepository,
) : ViewModel() {

    private var resumed: Boolean = false
    /**
     * Keyed by dish id, so each variant keeps its own count and composition when the user switches
     * back and forth between variants.
     */
    private val loadedDishes = mutableMapOf<Int, DishData>()
    private val mutableState = MutableLiveData<Resource<DishPresentation>>()
    val state: LiveData<Resource<DishPresentation>> = mutableState
    /**
     * The load in flight; loadDish cancels it before starting another, so a slow earlier load
     * cannot overwrite a newer dish.
     */
    private var job: Job? = null
    /**
     * Snapshot of the region, compared in onResume to detect that the region changed while the
     * screen was away.
     */
    private var region: Region = regionRepository.region

    init {
        loadDish()
    }

    /**
     * Reports the current dish only while the screen is resumed and the dish is already cached; a
     * load that finishes while paused is reported by the next onResume.
     */
    private fun trackContentView() {
        if (!resumed) {
            return
        }
        loadedDishes[dishId]?.dish?.let {
            contentViewAnalytics.onAction(it)
        }
    }

    /**
     * Builds selectable option groups from the group's level table. The entry for the current dish
     * gives one chosen item index per level. For example, levels [1, 0] mark item 1 of the first
     * group and item 0 of the second as selected.
     */
    private fun mapOptionGroups(
        group: Group2
    ): List<app.dish.Group> {
        return group.dishes
            .first { it.id == dishId.toString() }
            .let { dish ->
                try {
                    // An index failure while mapping, such as a dish with fewer level entries than
                    // the group has levels, falls back to showing no option groups.
                    group.levels.mapIndexed { ig, g ->
                        app.dish.Group(
                            g.name,
                            g.items.mapIndexed { ii, it ->
                                GroupItem(it, selected = dish.levels[ig] == ii, isVisible = true)
                            }
                        )
                    }
                } catch (ex: Exception) {
                    emptyList()
                }
            }
    }

    /**
     * Requires the current dish to be loaded. The two branches differ only in name and option
     * groups: with a group, the group name wins over the dish name and the groups are mapped.
     */
    private fun buildUiState(changeCount: Boolean): DishPresentationModel {
        val dishData: DishData = loadedDishes[dishId]!!
        // Looks up the basket by the exact current configuration, so the same dish with different
        // toppings counts separately.
        val itemCount = basket.getItemCount(toBasketItem())
        // When this configuration is already in the basket, the basket quantity replaces the
        // locally edited count.
        if (itemCount > 0) {
            dishData.count = itemCount
        }
        val dish: Dish3 = dishData.dish
        val composition: DishComposition = dishData.composition
        return dish.group?.let { group ->
            DishPresentationModel(
                name = group.name ?: dish.name,
                image = dish.imageUrl,
                imagePreview = dish.imagePreview,
                price = dish.price + composition.totalCalories,
                basePrice = dish.basePrice,
                isInBasket = itemCount > 0,
                count = dishData.count,
                groups = mapOptionGroups(group),
                showToppings = dish.extras.isNotEmpty(),
                ingredients = dish.ingredients.map {
                    Ingredient(
                        it.id,
                        it.name,
                        isRemoved = composition.isIngredientRemoved(it.id)
                    )
                },
                desc = dish.description,
                isDisplayBasket = itemCount > 0,
                basketCount = basket.getTotalCount().toString(),
                basketSum = RubleFormatter.formatWhole(basket.getTotalPrice()),
                toppings = composition.getAddedToppings()
                    .map {
                        app.dish.Topping(
                            it.id,
                            if (it.name.isEmpty()) "Двойное тесто" else it.name,
                            composition.countTopping(it.id),
                            it != dish.mainTopping,
                        )
                    }.sortedWith(ItemNameComparator()),
                servs = dish.servs,
                changeCount,
                isNew = dish.tags.contains("new"),
                isHot = dish.tags.contains("hot"),
                isExtraHot = dish.tags.contains("extraHot"),
                isNoBonus = dish.tags.contains("fixPrice"),
                false,
                isMobile = dish.tags.contains("mobile"),
                isHit = dish.tags.contains("hit"),
                weight = with(Quantity.of(dish.weight, dish.unit)) { value.toString() + " " + unit },
            )
        } ?: run {
            (
                DishPresentationModel(
                    name = dish.name,
                    image = dish.imageUrl,
                    imagePreview = dish.imagePreview,
                    price = dish.price + composition.totalCalories,
                    basePrice = dish.basePrice,
                    isInBasket = itemCount > 0,
                    count = dishData.count,
                    groups = emptyList(),
                    showToppings = dish.extras.isNotEmpty(),
                    ingredients = dish.ingredients.map {
                        Ingredient(
                            it.id,
                            it.name,
                            isRemoved = composition.isIngredientRemoved(it.id)
                        )
                    },
                    desc = dish.description,
                    isDisplayBasket = itemCount > 0,
                    basketCount = basket.getTotalCount().toString(),
                    basketSum = RubleFormatter.formatWhole(basket.getTotalPrice()),
                    toppings = composition.getAddedToppings()
                        .map {
                            app.dish.Topping(
                                it.id,
                                if (it.name.isEmpty()) "Двойное тесто" else it.name,
                                composition.countTopping(it.id),
                                it != dish.mainTopping,
                            )
                        }.sortedWith(ItemNameComparator()),
                    servs = dish.servs,
                    changeCount,
                    isNew = dish.tags.contains("new"),
                    isHot = dish.tags.contains("hot"),
                    isExtraHot = dish.tags.contains("extraHot"),
                    isNoBonus = dish.tags.contains("fixPrice"),
                    false,
                    isMobile = dish.tags.contains("mobile"),
                    isHit = dish.tags.contains("hit"),
                    weight = with(Quantity.of(dish.weight, dish.unit)) {
                        value.toString() + " " + unit
                    },
                )
                )
        }
    }

    /**
     * quantityInCart, when given, is wrapped in an Event so the screen can show it once; null
     * means no message.
     */
    private fun publishState(changeCount: Boolean, quantityInCart: String?) {
        mutableState.value = Resource.success(
            DishPresentation(
                buildUiState(changeCount),
                quantityInCart?.let { Event(it, true) },
            )
        )
    }

    /**
     * Snapshot of the current configuration as a basket line with quantity 1. The subtotal uses
     * the same sum as the displayed price.
     */
    private fun toBasketItem(): BasketItem2 {
        val dishData: DishData = loadedDishes[dishId]!!
        val dish: Dish3 = dishData.dish
        val composition: DishComposition = dishData.composition
        return BasketItem2(
            dish.id,
            dish.name,
            composition.getAddedToppings()
                .map {
                    app.basket2.Topping(
                        it.id,
                        it.name,
                        count = composition.countTopping(it.id)
                    )
                },
            composition.getRemovedIngredients()
                .map { app.basket2.Ingredient(it.id, it.name) },
            subtotal = dish.price +
                composition.totalCalories,
            1,
            url = dish.url,
            basePrice = dish.basePrice,
            price = dish.price,
            path = dish.path,
            tags = dish.tags,
            category = dish.category,
            imageUrl = dish.imageUrl,
            weight = dish.weight,
            discount = dish.unit,
        )
    }

    /**
     * On the first load, with an empty cache and a slug, the dish is fetched by slug; later loads
     * fetch by dishId. A null from the repository throws at !! and ends in the error state.
     */
    fun loadDish() {
        mutableState.value = Resource.loading()
        job?.cancel()
        job = viewModelScope.launch {
            try {
                val dish: Dish3 = if (loadedDishes.isEmpty() && dishSlug != null) {
                    dishRepository.findDishByName(dishSlug)!!
                } else {
                    dishRepository.findDishById(dishId)!!
                }
                // A fresh entry starts at quantity 1 with a composition built from the dish
                // itself.
                val dishData: DishData = DishData(dish, 1, ToppingSelection(dish))
                // Adopts the fetched id, so a dish opened by slug is keyed by its real id from
                // then on.
                dishId = dishData.dish.id
                loadedDishes[dishId] = dishData
                trackContentView()
                mutableState.value = Resource.success(
                    DishPresentation(buildUiState(changeCount = false), null)
                )
            } catch (ex: CancellationException) {
                Logger.debug(ex)
            } catch (ex: Exception) {
                Logger.error(ex)
                mutableState.value = Resource.error("error")
            }
        }
    }

    fun onPause() {
        resumed = false
    }

    /**
     * Fires the content view first, then reloads if the region changed since the last check,
     * because the dish may differ by region.
     */
    fun onResume() {
        resumed = true
        trackContentView()
        if (region != regionRepository.region) {
            region = regionRepository.region
            loadDish()
        }
    }

    /**
     * Despite the name, this removes the topping with this id from the current composition.
     */
    fun selectOption(id: Int) {
        loadedDishes[dishId]!!.composition.removeTopping(id)
        publishState(changeCount = false, null)
    }

    /**
     * Rebuilds the state only if the current dish is cached, for example after the basket changed
     * elsewhere.
     */
    fun refreshIfLoaded() {
        loadedDishes[dishId]?.let {
            publishState(changeCount = false, null)
        }
    }

    fun getDish(): Dish3 {
        return loadedDishes[dishId]!!.dish
    }

    fun getDishInfo(): DishInfo {
        return loadedDishes[dishId]!!.dish
    }

    fun getComposition(): DishComposition {
        return loadedDishes[dishId]!!.composition
    }

    /**
     * Adds the current configuration with the locally chosen count, then shows how many of this
     * exact configuration the basket now holds.
     */
    fun addToCart() {
        val order: BasketItem2 = toBasketItem()
        addToCartUseCase.add(order, loadedDishes[dishId]!!.count)
        publishState(changeCount = false, basket.getItemCount(order).toString())
    }

    /**
     * Replaces the composition, for example after editing in another screen; nothing happens to
     * the cache if the dish is not loaded, but the state is still rebuilt.
     */
    fun updateComposition(composition: DishComposition) {
        loadedDishes[dishId]?.composition = composition
        publishState(changeCount = false, null)
    }

    /**
     * Flips an ingredient between removed and restored.
     */
    fun toggleItem(id: Int) {
        val composition: DishComposition = loadedDishes[dishId]!!.composition
        if (composition.isIngredientRemoved(id)) {
            composition.restoreIngredient(id)
        } else {
            composition.removeIngredient(id)
        }
        publishState(changeCount = false, null)
    }

    /**
     * Copies the current dish's level vector and changes one position. For example, with levels
     * [0, 1], group 0 and item 2 give [2, 1].
     */
    fun selectGroupItem(group: Int, item: Int) {
        val dishData: DishData = loadedDishes[dishId] ?: return
        val dish: Dish3 = dishData.dish
        val dishLevel: DishLevel = dish.id.toString().let { id ->
            dish.group?.let { optionGroup -> optionGroup.dishes.first { it.id == id } }
        } ?: return
        // Copied so the group's own level list is not changed.
        val newLevels: MutableList<Int> = dishLevel.levels.toMutableList()
        newLevels[group] = item
        try {
            // Prefer the dish with all the new levels, then one with the changed level, then the first one
            (
                dish.group?.dishes?.firstOrNull { it.levels == newLevels }?.id?.toIntOrNull()
                    ?: dish.group?.dishes?.firstOrNull { it.levels[group] == item }?.id?.toIntOrNull()
                    ?: dish.group?.dishes?.firstOrNull()?.id?.toIntOrNull()
                    ?: throw NullPointerException("cant find the dish for group $group, item $item")
                ).let {
                // The switch happens before any loading. An uncached variant goes through loadDish
                // by id, because the cache is no longer empty. A cached one reuses its saved count
                // and composition.
                dishId = it
                if (loadedDishes[it] == null) {
                    loadDish()
                } else {
                    trackContentView()
                    publishState(changeCount = false, null)
                }
            }
        } catch (ex: Exception) {
            Logger.warn(ex)
        }
    }

    /**
     * The count never drops below 1. If this configuration is in the basket, one unit is cancelled
     * there even when the local count is already 1.
     */
    fun decrementQuantity() {
        val dishData: DishData = loadedDishes[dishId]!!
        if (dishData.count > 1) {
            dishData.count -= 1
        }
        val order: BasketItem2 = toBasketItem()
        if (basket.getItemCount(order) > 0) {
            removeFromCartUseCase.cancelOrder(order)
        }
        publishState(changeCount = true, null)
    }

    /**
     * The basket is only changed when this configuration is already in it; otherwise the count is
     * just the amount the next addToCart will use.
     */
    fun incrementQuantity() {
        loadedDishes[dishId]!!.let {
            it.count += 1
        }
        val order: BasketItem2 = toBasketItem()
        if (basket.getItemCount(order) > 0) {
            addToCartUseCase.add(order)
        }
        publishState(changeCount = false, basket.getItemCount(order).toString())
    }

    /**
     * Orders toppings by canRemove alone, false first, so the main topping leads. sortedWith is
     * stable, so the others keep the composition's order.
     */
    private class ItemNameComparator : Comparator<app.dish.Topping> {

        override fun compare(c1: app.dish.Topping, c2: app.dish.Topping): Int {
            return compareValues(c1.canRemove, c2.canRemove)
        }
    }
}
