/*
 * Calls the remote API with the user's credentials or email and stores what it returns in the
 * token store. Sign-in then refreshes the analytics callbacks and reports whether the remote part
 * of the response marks the user as registered.
 */
package app.auth2

import app.callback.ActionCallbacks
import app.data.remote.RemoteApi
import authstore.TokenStore

class AuthRepository(
    private val dataSource: RemoteApi,
    private val tokenStore: TokenStore,
    private val authAnalytics: ActionCallbacks
) {

    suspend fun signIn(email: String, password: String?, rememberMe: Boolean): Boolean {
        val response = dataSource.searchAddress(email, password, rememberMe)
        tokenStore.save((response.remoteSource), (response.localSource))
        authAnalytics.refresh()
        return response.remoteSource.isRegisteredUser
    }

    suspend fun recoverPassword(email: String) {
        val response = dataSource.fetchSuggestions(email, null)
        tokenStore.saveTempToken((response))
    }

}
