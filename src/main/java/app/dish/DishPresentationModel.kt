/*
 * Display-ready state for a dish screen: names, images and prices, basket summary already
 * formatted as strings, option groups, ingredients and toppings, and boolean flags for badges and
 * visibility.
 */
package app.dish

data class DishPresentationModel(
    val name: String,
    val image: String,
    val imagePreview: String,
    val price: Int,
    val basePrice: Int,
    val isInBasket: Boolean,
    val count: Int,
    val groups: List<Group>,
    val showToppings: Boolean,
    val ingredients: List<Ingredient>,
    val desc: String,
    val isDisplayBasket: Boolean,
    val basketCount: String,
    val basketSum: String,
    val toppings: List<Topping>,
    val servs: String,
    val showBasketCount: Boolean,
    val isNew: Boolean,
    val isHot: Boolean,
    val isExtraHot: Boolean,
    val isNoBonus: Boolean,
    val isZenith: Boolean,
    val isMobile: Boolean,
    val isHit: Boolean,
    val weight: String
)
