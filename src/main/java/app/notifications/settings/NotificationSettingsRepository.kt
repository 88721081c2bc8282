/*
 * Loads and saves the user's notification consents through GraphQL, running every request inside
 * TokenRetrier.runWithToken with a client taken from the provider. getSettings maps the returned
 * channel names to a ToggleState, and updateSettings sends a ToggleState back using the same
 * channel-to-field mapping.
 */
package app.notifications.settings

import app.auth.token.TokenRetrier
import app.graphql.SaveConsentsMutation
import app.graphql.UserConsentsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import javax.inject.Provider
import uistate.SettingsRepository
import uistate.ToggleState

class NotificationSettingsRepository(private val apolloClientProvider: Provider<ApolloClient>,
                                     private val refreshHelper: TokenRetrier
) : SettingsRepository {

    override suspend fun updateSettings(settings : ToggleState) {
        // The arguments are push, sms, email, as getSettings maps them, not in field order.
        val mutation = SaveConsentsMutation(settings.sevenSpoons, settings.orderInCafe, settings.needNapkins)
        // The mutation response is the block's result but is not returned, so failures show only
        // as exceptions.
        refreshHelper.runWithToken {
            val call = apolloClientProvider.get().mutate(mutation)
            val response = call.await()
            response
        }
    }

    override suspend fun getSettings(): ToggleState {

        val settings = refreshHelper.runWithToken {
        val call = apolloClientProvider.get().query(UserConsentsQuery())
        val response = call.await()
        val data = response.data
        // A missing data, user or notifications list throws NullPointerException from inside
        // runWithToken rather than returning defaults.
        if (data != null) {
            val user = data.user
            if (user != null) {
                val notifications = user.notifications
                if (notifications != null) {
                    // For example, notifications = ["push", "email"] gives orderInCafe false,
                    // sevenSpoons true and needNapkins true, and other strings are ignored.
                    ToggleState(
                        orderInCafe = notifications.contains("sms"),
                        sevenSpoons = notifications.contains("push"),
                        needNapkins = notifications.contains("email")
                    )
                } else {
                    throw NullPointerException("notifications is null")
                }
            } else {
                throw NullPointerException("notifications is null")
            }
        } else {
            throw NullPointerException("notifications is null")
        }
        }
        return settings
    }

}
