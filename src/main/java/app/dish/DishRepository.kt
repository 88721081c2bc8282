package app.dish

import app.menu.Dish3

/**
 * Loads one dish of the current region (impl app.dish2.DishRepositoryImpl).
 */
interface DishRepository {
    suspend fun findDishByName(url: String): Dish3?

    suspend fun findDishById(id: Int): Dish3?
}
