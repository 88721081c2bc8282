package app.repeatorder

import app.basket2.BasketAddTracker
import app.basket2.BasketItem as BasketItem2
import app.basket2.CartModel
import app.basket2.Ingredient as BasketIngredient
import app.basket2.OrderTracker
import app.basket2.Topping as BasketTopping
import app.callback3.ResultCallback
import app.dishfactory.DishCompositionFactory

class RepeatOrderUseCase(
    private val basket: CartModel,
    private val repeatOrderRepository: ResultCallback,
    private val factory: DishCompositionFactory,
    private val addToCartUseCase: BasketAddTracker,
    private val removeFromCartUseCase: OrderTracker
) {
    /**
     * Returns true only when basket.totalCount equals the order's count of dishes. Items with a
     * null dish are skipped but still counted in that sum.
     */
    suspend fun repeatOrder(orderId: Long, hash: String) : Boolean {
        val orderList = repeatOrderRepository.invoke2(orderId, hash)
        // The basket is cleared only after the order is fetched, so a failing fetch leaves it
        // untouched.
        basket.clear()
        orderList.items.forEach { orderItem ->
            val dish = orderItem.dish ?: return@forEach
            val composition = factory.create(dish)

            dish.repeatToppings.forEach { repeatTopping ->
                val topping = repeatTopping.toppingImpl ?: return@forEach
                // A topping is added up to count times while it still fits, e.g. count 2 with room
                // for one more copy adds it once.
                repeat(repeatTopping.count) {
                    if (composition.isToppingAvailable(topping.id)) {
                        composition.addTopping(topping.id)
                    }
                }
            }

            dish.ingredients.forEach { dishIngredient ->
                val ingredient = dishIngredient.ingredientImpl ?: return@forEach
                // Each excluded ingredient is removed once, so duplicates are never removed twice.
                if (!composition.isIngredientRemoved(ingredient.id)) {
                    composition.removeIngredient(ingredient.id)
                }
            }

            // Each topping factor step adds 100 to the dish price
            val totalPrice = composition.toppingsCopy.sumOf { it.factor } * 100 + dish.price

            // For example, toppingFactor 2 and dish.price 350 give a totalPrice of 550.
            addToCartUseCase.add(
                BasketItem2(
                    dish.id,
                    dish.name,
                    composition.addedToppings.map { BasketTopping(it.id, it.name, composition.countTopping(it.id)) },
                    composition.removedIngredients.map { BasketIngredient(it.id, it.name) },
                    totalPrice,
                    orderItem.count,
                    dish.category,
                    dish.basePrice,
                    dish.price,
                    dish.path,
                    dish.tags,
                    dish.url,
                    dish.image,
                    dish.weight,
                    dish.volume
                )
            )
        }
        return basket.totalCount == orderList.items.sumOf { it.count }
    }
}
