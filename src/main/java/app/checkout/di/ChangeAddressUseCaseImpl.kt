/*
 * Stores the chosen address as the current order address and switches the order to delivery. An
 * editable address is also kept as the edited address and saved for the current region.
 */
package app.checkout.di

import config.ConfigRepository
import app.data.region.RegionRepository
import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address

class ChangeAddressUseCaseImpl(
    private val orderData: OrderData,
    private val editableAddressRepository: ConfigRepository,
    private val regionRepository: RegionRepository
) : ChangeAddressUseCase {
    override fun change(address: Address) {
        orderData.address = address
        orderData.isDelivery = true
        // Any other address variant stops here, so the previously stored edited address stays in
        // place.
        val editableAddress = address as? Address.EditableAddress ?: return
        orderData.editedAddress = editableAddress
        editableAddressRepository.setAddress(regionRepository.region, editableAddress)
    }
}
