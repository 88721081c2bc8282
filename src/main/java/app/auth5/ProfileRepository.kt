/*
 * Loads and saves the user's profile against remote services, keeping a token store in step with
 * each save. refreshProfile moves to the IO dispatcher and hands fetchProfile to the token helper.
 * fetchProfile runs a GraphQL query scoped to the current region and maps the response into
 * ProfileData. updateProfile and saveProfile both call saveAddress inside the helper and persist
 * the returned token pair. One shared date format is used both for sending and for parsing
 * birthdays.
 */
package app.auth5

import app.account2.RegisterDataModel
import app.account2.SaveDataModel
import app.auth.token.TokenRetrier
import app.data.region.Region
import app.data.remote.RemoteApi
import app.graphql.UserQuery
import app.network.ResponseChecker
import app.profile.ProfileData
import authstore.TokenStore
import app.settings.SettingsRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import javax.inject.Provider

internal class ProfileRepository(
    private val provider: Provider<ApolloClient>,
    private val region: Region,
    private val authHelper: TokenRetrier,
    private val tokenStore: TokenStore,
    private val authDataSource: RemoteApi,
    private val apolloErrorMapper: ResponseChecker
) : SettingsRepository {
    /**
     * Shared pattern for both directions, so a birthday sent as "1990-05-17" parses back from the
     * same text.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    override suspend fun refreshProfile(): ProfileData {
        return withContext(Dispatchers.IO) {
            // The fetch is passed as a lambda so the token helper controls when and how often it
            // runs; it is given the count 3.
            authHelper.retryWithToken({ fetchProfile() }, 3)
        }
    }

    /**
     * Differs from saveProfile only in sending register = true and a formatted birthday instead of
     * null.
     */
    override suspend fun updateProfile(model: RegisterDataModel) {
        authHelper.runWithToken {
            authDataSource.saveAddress(
                name = model.name,
                email = model.email,
                // A missing birthday cannot be formatted and is sent as null
                birthday = try {
                    dateFormat.format(model.birthday ?: "")
                } catch (e: Exception) {
                    null
                },
                register = true,
                addresses = model.removedAddresses
            ).let { (localToken, remoteToken) ->
                tokenStore.save(remoteToken, localToken)
            }
        }
    }

    override suspend fun saveProfile(model: SaveDataModel) {
        authHelper.runWithToken {
            authDataSource.saveAddress(
                name = model.name,
                email = model.email,
                birthday = null,
                register = false,
                addresses = model.removedAddresses
            ).let { (localToken, remoteToken) ->
                tokenStore.save(remoteToken, localToken)
            }
        }
    }

    /**
     * Appends each non-blank detail after a comma, e.g. name "Main St 5", flat "12", floor "3",
     * blank door gives "Main St 5, 12, этаж 3".
     */
    private fun formatAddress(item: UserQuery.Address2): String {
        val address = item.name
        val num = item.address?.let {
            val flat = if (!it.flat.isBlank()) ", ${it.flat}" else ""
            val floor = if (!it.floor.isNullOrBlank()) ", этаж ${it.floor!!}" else ""
            val door = if (!it.door.isNullOrBlank()) ", парадная ${it.door!!}" else ""
            flat + floor + door
        }

        // With no address object, the result is the name alone.
        return address + (num ?: "")
    }

    private suspend fun fetchProfile(): ProfileData {
        val query = UserQuery(region.id.toString())
        val data = provider.get().query(query).await()

        return data.toModel()
    }

    /**
     * Missing data or user ends the mapping with an exception, and the checker receives the error
     * fields before user is required.
     */
    private fun Response<UserQuery.Data>.toModel(): ProfileData = with(data ?: throw NullPointerException("data is null")) {
        apolloErrorMapper.handleResponse(user?.error?.fragments?.errorFields)
        (user ?: throw NullPointerException("user is null")).run {
            // Registration status comes from the stored token, not the response, and is false when
            // nothing is stored; null address entries are dropped.
            ProfileData(
                isRegistered = tokenStore.get()?.isRegisteredUser ?: false,
                email = email,
                phone = phone,
                name = name ?: "",
                birthday = try {
                    // A missing or malformed birthday fails to parse and becomes null.
                    dateFormat.parse(birthday.orEmpty())
                } catch (e: Exception) {
                    null
                },
                discount = (data?.region?.birthdayDiscount ?: throw NullPointerException("birthdayDiscount is null")),
                addresses = addresses?.mapNotNull { item ->
                    item?.let { ProfileData.BasketItem2(id = it.id, name = formatAddress(it)) }
                } ?: emptyList()
            )
        }
    }
}
