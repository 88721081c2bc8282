/*
 * OgonRepository sends a confirmation code as a PartnerReferenceMutation of type "ogon" through an
 * ApolloClient, running the whole request inside refreshHelper.runWithToken.
 */
package app.di2

import app.auth.token.TokenRetrier
import app.graphql.PartnerReferenceMutation
import app.retry.checkResponse
import javax.inject.Inject
import javax.inject.Provider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

class OgonRepository @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    private val refreshHelper: TokenRetrier
) {

    /**
     * Отправить ОГОН [confirmationCode] сервису.
     * @throws NullPointerException если ответ не содержит результата.
     */
    suspend fun fetchOgon(confirmationCode: String) {
        refreshHelper.runWithToken {
            // The client is taken from the Provider on each call rather than held in a field, and
            // the awaited response goes through checkResponse before its data is read.
            val result = apolloClientProvider.get().mutate(
                PartnerReferenceMutation(
                    type = "ogon",
                    reference = confirmationCode
                )
            ).await().checkResponse()
            // A null data or partnerReference throws NullPointerException; a non-null value is
            // discarded, since fetchOgon returns nothing.
            result.data?.partnerReference ?: throw NullPointerException("result is null")
        }
    }

}
