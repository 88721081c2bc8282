/*
 * Stores an access token, a refresh token and a temporary token as JSON strings in a private
 * shared-preferences file, and exposes the access token as a state flow. All three are read and
 * parsed once, at construction. Each mutator first changes the in-memory value and then calls
 * persist(), which rewrites all three keys in one edit. A token that is absent or fails to parse
 * loads as null.
 */
package app.auth3

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import auth2.AuthToken
import auth2.TokenType
import authstore.TokenStore
import app.auth4.AuthToken as AuthTokenFactory
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class TokenStorage(context: Context) : TokenStore {

    private val prefsName = "auth"
    private val accessTokenKey = "access_token"
    private val refreshTokenKey = "refresh_token"
    private val tempTokenKey = "temp_token"
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Must stay below gson and prefs: property initializers run in declaration order, and
     * parseToken needs both to be set already.
     */
    private val accessTokenState: MutableStateFlow<AuthToken?> = MutableStateFlow(
        parseToken(prefs.getString(accessTokenKey, null))
    )
    override val state: StateFlow<AuthToken?> = accessTokenState

    override var refreshToken: AuthToken? = parseToken(prefs.getString(refreshTokenKey, null))
        private set
    override var tempToken: AuthToken? = parseToken(prefs.getString(tempTokenKey, null))
        private set

    /**
     * A missing key gives a null string, for which Gson returns null; reading savedToken.token
     * then throws, so an absent token also ends in the catch and logs a parse error. An unknown
     * type name fails in TokenType.valueOf the same way.
     */
    private fun parseToken(json: String?): AuthToken? = try {
        gson.fromJson(json, SavedToken::class.java).let { savedToken ->
            AuthTokenFactory.create(savedToken.token, TokenType.valueOf(savedToken.type), savedToken.mellelor)
        }
    } catch (e: Exception) {
        Log.e(TokenStorage::class.java.simpleName, "token parse error")
        null
    }

    /**
     * Writes every key on each change so that the stored file mirrors memory. putString with a
     * null value removes that key, and apply() commits in the background.
     */
    private fun persist() {
        prefs.edit()
            .putString(accessTokenKey, serialize(accessTokenState.value))
            .putString(refreshTokenKey, serialize(refreshToken))
            .putString(tempTokenKey, serialize(tempToken))
            .apply()
    }

    private fun serialize(token: AuthToken?): String? =
        token?.let { gson.toJson(SavedToken(it.token, it.type.name, it.mellelor)) }

    override fun save(token: AuthToken, refreshToken: AuthToken) {
        // Collectors of state see the new access token before the edit is written.
        accessTokenState.value = token
        this.refreshToken = refreshToken
        persist()
    }

    override fun get(): AuthToken? = accessTokenState.value

    /**
     * tempToken is kept here, and persist() writes it back unchanged.
     */
    override fun clear() {
        accessTokenState.value = null
        refreshToken = null
        persist()
    }

    override fun saveTempToken(token: AuthToken) {
        tempToken = token
        persist()
    }

    private data class SavedToken(val token: String, val type: String, val mellelor: String)
}
