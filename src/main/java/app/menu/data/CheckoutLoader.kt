/*
 * Loads the menu for the current order. It can refresh the saved addresses, chooses an address
 * when none is set, and finds the shop for delivery orders before fetching the menu and trimming
 * its banners. It writes userAddresses, address and the address's shopState into the shared
 * orderData, so later readers see these values. The returned flag is true only when the profile
 * fetch failed with an authorization error.
 */
package app.menu.data

import authstore.TokenStore
import app.data.region.RegionRepository
import app.model.ProfileRepository
import app.retry.AuthorizationException
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class CheckoutLoader(
    private val repo: MenuProvider,
    private val regionRepository: RegionRepository,
    private val orderData: OrderData,
    private val rotator: BasketItemFilter,
    private val tokenStore: TokenStore,
    private val profileRepository: ProfileRepository,
) {

    suspend fun loadMenu(loadAddress: Boolean, loadRegion: Boolean): Pair<Boolean, MenuData> {

        var needAddresses = false
        if (loadAddress && tokenStore.get() != null) {
            try {
                orderData.userAddresses = profileRepository.fetchProfile()
            } catch (ex: AuthorizationException) {
                orderData.userAddresses = listOf()
                needAddresses = true
            }
        }

        if (loadRegion) {
            if (orderData.address == null) {
                if (orderData.editedAddress != null) {
                    orderData.address = orderData.editedAddress
                } else {
                    // This stays null with no saved addresses, which leads to the menu without a
                    // shop below.
                    orderData.address = orderData.userAddresses.firstOrNull()
                }
            }
        }

        val menuData = orderData.address?.let { address ->
            if (!orderData.isDelivery) return@let repo.getMenu()

            val shop = (address.shopState as? Address.ShopState.Data)?.shop
                ?: regionRepository.findNearestRegion(address.latitude, address.longitude, 0L).apply {
                    address.shopState = when {
                        this != null -> Address.ShopState.Data(this)
                        else -> Address.ShopState.Error()
                    }
                }

            repo.getMenu(shop)
        } ?: repo.getMenu()

        // Rotate banners
        val rotatedBanners = rotator.filterItems(menuData.banners.banners, menuData.banners.limit)
        return needAddresses to MenuData(
            BannerData(menuData.banners.limit, rotatedBanners.filterIsInstance<Banner>()),
            menuData.menu,
        )
    }
}
