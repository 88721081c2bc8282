/*
 * Removes an address from the shared checkout state. If it is the selected address, the selection
 * is cleared first. A user address is then passed to the profile repository and dropped from the
 * cached list, while an editable address is cleared and removed from storage for the current
 * region.
 */
package app.checkout.di

import config.ConfigRepository
import app.data.region.RegionRepository
import app.model.ProfileRepository
import ru.t1l.feature.basket.checkout.domen.DeleteAddressUseCase
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

internal class DeleteAddressUseCaseImpl(
    private val orderData: OrderData,
    private val editableAddressRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val regionRepository: RegionRepository
) : DeleteAddressUseCase {
    override suspend fun delete(address: Address) {
        if (address == orderData.address) orderData.address = null
        when (address) {
            is Address.UserAddress -> {
                profileRepository.saveAddress(address)
                // The list is copied, edited and reassigned rather than changed in place. If the
                // address is not in the list, orderData.userAddresses is left untouched.
                val addresses = orderData.userAddresses.toMutableList()
                val index = addresses.indexOf(address)
                if (index > -1) {
                    addresses.removeAt(index)
                    orderData.userAddresses = addresses
                }
            }
            is Address.EditableAddress -> {
                orderData.editedAddress = null
                // Removal is keyed by the current region, matching how ChangeAddressUseCaseImpl
                // saves the editable address.
                editableAddressRepository.removeAddress(regionRepository.region)
            }
        }
    }
}
