/*
 * Holds a basket result as a total, its items, a minimum price and the kits on offer, plus a
 * shared empty instance with zero amounts and empty lists.
 */
package ru.t1l.feature.basket.checkout.domen.model

data class SimpleBasketAnswer(
    val total: Int,
    val list: List<BasketItem>,
    val minPrice: Int,
    val availableKits: List<AvailableKit>
) {
    /**
     * Stores count, unit price and total price separately, and nothing here checks that they
     * agree.
     */
    data class AvailableKit(
        val id: String,
        val name: String,
        val count: Int,
        val totalPrice: Int,
        val maxFreeCount: Int,
        val price: Int
    )
    companion object {
        val empty = SimpleBasketAnswer(
            total = 0,
            list = listOf(),
            minPrice = 0,
            availableKits = listOf()
        )
    }
}
