package app.model

import kotlinx.coroutines.flow.Flow
import ru.t1l.feature.basket.checkout.domen.model.Address

interface ProfileRepository {
    suspend fun fetchByEmail(email: String): Result

    suspend fun fetchProfile(): List<Address.UserAddress>

    suspend fun logout()

    /**
     * This is the only member without a continuation parameter; it returns f_2 directly.
     */
    fun observeProfile(): Flow<String?>

    suspend fun refresh(): List<UserPromo>

    suspend fun saveAddress(address: Address.UserAddress)

    suspend fun updatePhone(phone: String): UserProfile?
}
