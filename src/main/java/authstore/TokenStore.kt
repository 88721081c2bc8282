package authstore

import auth2.AuthToken
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the session tokens. Implemented by app.auth3.TokenStorage.
 */
interface TokenStore {
    /** The current access token; null when signed out. */
    val state: StateFlow<AuthToken?>
    val refreshToken: AuthToken?
    val tempToken: AuthToken?

    fun save(token: AuthToken, refreshToken: AuthToken)

    fun get(): AuthToken?

    fun clear()

    fun saveTempToken(token: AuthToken)
}
