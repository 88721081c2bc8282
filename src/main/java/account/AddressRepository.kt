/*
 * Serves account data over GraphQL through an Apollo client taken from the provider on each call:
 * delivery addresses, promo codes, a profile looked up by phone, and a ref string. All calls
 * except updatePhone run inside TokenRetrier.runWithToken. Addresses and promos are requested for
 * the current region id. A state flow holds the ref value. fetchUserInfo fills it after
 * fetchByEmail succeeds and after logout, and observeProfile exposes it. fetchByEmail also saves
 * new access and refresh tokens in TokenStore.
 */
package account

import auth2.TokenType
import app.auth4.AuthToken
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import app.apollo.fragments.DeliveryAddressFragment
import app.apollo.fragments.UserPromo as UserPromoFragment
import app.graphql.ChangeRefMutation
import app.graphql.DeleteAddressMutation
import app.graphql.ProfileAddressesQuery
import app.graphql.PromoCodesQuery
import app.graphql.RefQuery
import app.graphql.RefUserQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.ProfileRepository
import app.model.Result
import app.model.UserPromo
import app.model.UserProfile
import app.data.region.RegionRepository
import app.retry.ResponseException
import app.retry.checkResponse
import ru.t1l.feature.basket.checkout.domen.model.Address
import authstore.TokenStore
import app.auth.token.TokenRetrier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider

class AddressRepository(
    private val regionRepository: RegionRepository,
    private val apolloClientProvider: Provider<ApolloClient>,
    private val refreshHelper: TokenRetrier,
    private val mutableTokenStore: TokenStore
) : ProfileRepository {

    companion object {
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    /**
     * Latest ref value from RefQuery. It is null at start, cleared by logout before the refetch,
     * and null when the query returns no user.
     */
    private val userNameState = MutableStateFlow<String?>(null)
    private val userNameFlow: Flow<String?> = userNameState

    override suspend fun fetchProfile(): List<Address.UserAddress> {
        val query = ProfileAddressesQuery(regionRepository.region.id)
        return refreshHelper.runWithToken {
            val response = apolloClientProvider.get().query(query).await()
            val data = response.checkResponse().data
            // A missing addresses list fails the whole call with ResponseException, while single
            // null entries are only dropped.
            val addresses = data?.user?.addresses ?: throw ResponseException("user addresses is null")
            val list = arrayListOf<Address.UserAddress>()
            // Example: entries [A, null, B with no point] yield [A], since null entries and null
            // results from toUserAddress are both skipped.
            for (first in addresses) {
                val fragment = first?.fragments?.deliveryAddressFragment
                val item = if (first != null && fragment != null) {
                    toUserAddress(fragment)
                } else {
                    null
                }
                if (item != null) {
                    list.add(item)
                }
            }
            list
        }
    }

    override suspend fun saveAddress(address: Address.UserAddress) {
        // Sends DeleteAddressMutation with a one-element list holding this address id. The
        // response is only checked and nothing is returned.
        val mutation = DeleteAddressMutation(Input.fromNullable(listOf(address.id)))
        refreshHelper.runWithToken {
            val response = apolloClientProvider.get().mutate(mutation).await()
            response.checkResponse()
        }
    }

    override suspend fun fetchByEmail(email: String): Result =
        refreshHelper.runWithToken {

            val mutation = ChangeRefMutation(Input.fromNullable(email))
            val response = apolloClientProvider.get().mutate(mutation).await()
            val data = response.data
            // No user in the response gives a Result.Error with a fixed message instead of an
            // exception. checkResponse is not applied here.
            val user = data?.user ?: return@runWithToken Result.Error("Ссылка занята")
            val error = user.error?.message

            if (error != null) {
                return@runWithToken Result.Error(error)
            }

            // Once there is no error, a missing token throws NullPointerException, so nothing is
            // saved unless both tokens are present.
            val access = user.token ?: throw NullPointerException("access is null")
            val refresh = user.refresh ?: throw NullPointerException("refresh is null")
            val accessToken = AuthToken.create(access, TokenType.ACCESS, user.mellelor.orEmpty())
            val refreshToken = AuthToken.create(refresh, TokenType.REFRESH, user.mellelor.orEmpty())
            // Tokens are stored before fetchUserInfo, so the ref state is refreshed only after the
            // save succeeds.
            mutableTokenStore.save(accessToken, refreshToken)
            fetchUserInfo()

            Result.Empty
        }

    override suspend fun refresh(): List<UserPromo> {
        val query = PromoCodesQuery(regionRepository.region.id)
        return refreshHelper.runWithToken {
            val response = apolloClientProvider.get().query(query).await()

            val data = response.checkResponse().data
            // A null promo list throws ResponseException, and mapNotNull drops null items inside
            // it.
            val promos = data?.user?.fragments?.userPromo?.promo
                ?: throw ResponseException("user promo list is null")
            promos.mapNotNull {
                if (it != null) {
                    it.toPromoModel()
                } else {
                    null
                }
            }
        }
    }

    override fun observeProfile() = userNameFlow

    override suspend fun logout() {
        // The state is cleared first, so observers see null even if the refetch below fails or
        // returns no user.
        userNameState.value = null
        refreshHelper.runWithToken {
            fetchUserInfo()
        }
    }

    override suspend fun updatePhone(phone: String): UserProfile? {
        val query = RefUserQuery(phone)
        // Runs without runWithToken, and a missing refUser returns null instead of throwing.
        val response = apolloClientProvider.get().query(query).await()

        val data = response.checkResponse().data
        val user = data?.refUser ?: return null

        return user.toAddressItem()
    }

    private fun UserPromoFragment.Promo.toPromoModel(): UserPromo = UserPromo(
        name,
        description.orEmpty(),
        code,
        finishedAt as Date
    )

    /**
     * Only the name is taken, empty when null. The other fields are fixed empty strings and null.
     */
    private fun RefUserQuery.RefUser.toAddressItem(): UserProfile = UserProfile(name
        .orEmpty(), "", "", null)

    // Addresses without a point are skipped
    private fun toUserAddress(fragment: DeliveryAddressFragment): Address.UserAddress? {
        val latitude = fragment.point?.latitude ?: return null
        val longitude = fragment.point?.longitude ?: return null
        // flat, floor and door fall back to empty strings when the address or that field is null.
        return Address.UserAddress(fragment.id, fragment.name, latitude, longitude).apply {
            flat = fragment.address?.flat.orEmpty()
            floor = fragment.address?.floor.orEmpty()
            door = fragment.address?.door.orEmpty()
        }
    }

    private suspend fun fetchUserInfo() {
        // response.data is read without checkResponse, so a response without a user sets the state
        // to null instead of throwing.
        val response = apolloClientProvider.get().query(RefQuery()).await()
        val data = response.data
        userNameState.value = data?.user?.ref
    }
}
