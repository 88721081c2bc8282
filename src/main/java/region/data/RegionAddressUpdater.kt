/*
 * Loads the region named by the query code, stores it as the current region and, only when it
 * differs from the region stored before, resets the order's address data.
 */
package region.data

import config.ConfigRepository
import app.data.region.RegionRepository
import app.data.region.RegionSearchService
import ru.t1l.feature.basket.checkout.domen.OrderData

class RegionAddressUpdater(
    private val regionRepository: RegionRepository,
    private val orderData: OrderData,
    private val editableAddressRepository: ConfigRepository,
) : RegionSearchService {

    override suspend fun searchRegions(query: String) {
        val found = regionRepository.loadRegionByCode(query)
        val old = regionRepository.region
        regionRepository.saveRegion(found)
        // The region is read before saving so the comparison is against the previous one; an equal
        // region leaves the order untouched.
        if (found == old) return

        // A changed region resets the order's address to one editable for the new region.
        orderData.editedAddress = editableAddressRepository.getAddress(found)
        // Both address fields end up holding the same value, and saved user addresses are cleared.
        orderData.address = orderData.editedAddress
        orderData.userAddresses = emptyList()
    }
}
