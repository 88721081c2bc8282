package config

import app.data.region.Region
import kotlinx.coroutines.flow.Flow
import ru.t1l.feature.basket.checkout.domen.model.Address

/**
 * The address picked on the map, kept per region (EditableAddressRepositoryImpl).
 */
interface ConfigRepository {

    /** The editable address last read or set; null for none or a saved user address. */
    val state: Flow<Address?>

    suspend fun getAddress(region: Region): Address?

    fun setAddress(region: Region, address: Address)

    fun removeAddress(region: Region)
}
