package menu

import app.data.region.RegionRepository
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

/**
 * Loads the menu for the shop that serves the delivery address.
 *
 * Without a delivery address the default menu is loaded. Otherwise the shop
 * already stored in [Address.shopState] is used; if there is none, the nearest
 * region to the address is looked up and the result is written back to
 * [Address.shopState].
 */
class DeliveryShopResolver(
    private val menuRepository: MenuSource, private val orderData: OrderData,
    private val regionRepository: RegionRepository
) {
    suspend fun resolveShop(): List<CategoryListItem> {
        val address = orderData.address
        // Pickup orders, or orders without an address, always get the default menu.
        if (address == null || !orderData.isDelivery) return menuRepository.getMenu()

        val currentState = address.shopState
        // A stored shop is reused; any other state, including an earlier Error, triggers a fresh
        // nearest-region lookup.
        val shop = (currentState as? Address.ShopState.Data)?.shop
            ?: regionRepository.findNearestRegion(
                address.latitude,
                address.longitude,
                offset = 0
            ).let {
                // A miss is recorded as Error, and the null result still goes to getMenu.
                address.shopState = it?.let(Address.ShopState::Data) ?: Address.ShopState.Error()
                it
            }
        return menuRepository.getMenu(shop)
    }
}
