package app.dish4

/**
 * Finds the dishes of the current region and shop by part of their name (impl
 * basket.checkout.factory.ShopBasketRepository).
 */
interface ProductRepository {
    suspend fun searchProducts(query: String): List<Dish>
}
