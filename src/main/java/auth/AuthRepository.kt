/*
 * Runs the app's authentication calls as GraphQL mutations through Apollo and turns each token
 * reply into a token pair or a single token. Logout, user updates and phone requests use the auth
 * client, the recaptcha and code mutations use the temporary client, and only refresh uses the
 * refresh client. A phone request first needs a recaptcha token: the caller's own, or one fetched
 * once and then kept in the shared cache field. The token reply then goes through the retrier, and
 * `parseTokenResponse` turns its error codes into `AuthException` subtypes.
 */
package auth

import app.apollo.fragments.TokenFragment
import app.auth.token.ApiErrorException
import app.auth.token.AuthException
import app.data.region.Region
import app.data.remote.DataSources
import app.data.remote.RemoteApi
import app.graphql.AuthMutation
import app.graphql.LogoutMutation
import app.graphql.PhoneMutation
import app.graphql.RecaptchaMutation
import app.graphql.RefreshMutation
import app.graphql.UserMutation
import app.network.ResponseChecker
import app.retry.AuthorizationException
import app.retry.ResponseException
import app.retry.executeMutation
import app.retry.checkResponse
import app.retry.Retrier
import auth2.AuthToken
import auth2.TokenType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Provider
import app.auth4.AuthToken as AuthTokenImpl

/**
 * Each request calls `get()` on its provider, so the client is fetched again for every call and
 * for every retry attempt.
 */
class AuthRepository(
    private val region: Region,
    private val apolloAuthClientProvider: Provider<ApolloClient>,
    private val apolloTempClientProvider: Provider<ApolloClient>,
    private val refreshApolloClientProvider: Provider<ApolloClient>,
    private val apolloErrorMapper: ResponseChecker,
    private val requestHelper: Retrier,
) : RemoteApi {

    // Reused for every later phone request once obtained
    private var cachedRecaptchaToken: String? = null

    /**
     * Pairs the two tokens: the refresh token comes back as the local source and the access token
     * as the remote source.
     */
    class TokenPair(
        private val accessToken: AuthToken,
        private val refreshToken: AuthToken
    ) : DataSources {

        override fun getLocalSource() = refreshToken

        override fun getRemoteSource() = accessToken
    }

    /**
     * Returns the cached recaptcha token when there is one; otherwise it fetches one over the
     * temporary client and caches it.
     */
    private suspend fun fetchRecaptchaToken(): String {
        if (cachedRecaptchaToken != null) {
            return cachedRecaptchaToken!!
        }

        val havenRes = apolloTempClientProvider.get()
            .mutate(RecaptchaMutation())
            .await()

        // A null `hello` throws before the cache is set, so the next call fetches again instead of
        // reusing an empty value.
        val hello = havenRes.data?.hello
            ?: throw ResponseException("Recaptcha response is null")

        cachedRecaptchaToken = hello

        return hello
    }

    /**
     * An error fragment takes priority over the token, so any reply with an error throws even if
     * it also carries a token.
     */
    private fun parseTokenResponse(
        r: TokenFragment?
    ): AuthToken {

        if (r == null) {
            throw NullPointerException("token response is null")
        }

        // The code picks the exception type, for example 503 gives ServiceAuthException and 404
        // falls through to StorageAuthException.
        r.error?.let { error ->
            when (error.code) {
                400 -> throw AuthException.NetworkAuthException(
                    error.code,
                    "${error.message}"
                )

                403 -> throw AuthException.RateLimitAuthException(
                    error.code,
                    "${error.message}"
                )

                429 -> {
                    // Message matching is exact text equality; only "time must pass between
                    // requests" gives ClientAuthException, and every other 429 gives
                    // ParseAuthException.
                    if (error.message == "too many requests") {
                        throw AuthException.ParseAuthException(
                            error.code,
                            "${error.message}"
                        )
                    } else if (error.message == "time must pass between requests") {
                        throw AuthException.ClientAuthException(
                            error.code,
                            "${error.message}"
                        )
                    } else {
                        throw AuthException.ParseAuthException(
                            error.code,
                            "${error.message}"
                        )
                    }
                }

                in 500..599 -> throw AuthException.ServiceAuthException(
                    error.code,
                    "${error.message}"
                )

                else -> throw AuthException.StorageAuthException(
                    error.code,
                    "${error.message}"
                )
            }
        }

        r.token?.let {
            // The token is always wrapped as `TEMPORARY`, and a null `mellelor` is passed as an
            // empty string.
            val token = AuthTokenImpl.create(it, TokenType.TEMPORARY, r.mellelor ?: "")

            // If `create` returns null, control falls through to the "token is null" exception
            // below.
            if (token != null) {
                return token
            }
        }

        throw NullPointerException("token is null")
    }

    override suspend fun loadItems() {
        val havenRes = apolloAuthClientProvider.get()
            .mutate(LogoutMutation())
            .await()

        // `checkResponse()` runs before the payload is read, so its exceptions come out here
        // before the mapper sees anything.
        val data = havenRes.checkResponse()
            .data?.logout

        // A null logout payload is ignored; only a returned error fragment is passed to the error
        // mapper.
        if (data != null) {
            apolloErrorMapper.handleResponse(data.fragments.errorFields)
        }
    }

    override suspend fun loadDetails(): DataSources {
        val havenRes = refreshApolloClientProvider.get()
            .mutate(RefreshMutation())
            .await()

        // Only response checking and unwrapping sit inside `runCatching`; exceptions from
        // `await()` pass through unwrapped.
        return kotlin.runCatching {
            havenRes
                .checkResponse()
                .data
                ?.refresh
                ?.fragments
                ?.token
                ?.toDataSources()
                ?: throw NullPointerException("auth data is null")
        }.getOrElse { ex ->
            when (ex) {
                is ApiErrorException.NetworkError,
                is ApiErrorException.ParseError -> throw AuthorizationException(ex)
                else -> throw ex
            }
        }
    }

    override suspend fun saveAddress(
        name: String?,
        email: String?,
        birthday: String?,
        register: Boolean,
        addresses: List<Any>
    ): DataSources {
        // A null name is sent as an empty string, and each address is sent as its `toString()`; an
        // empty list is still sent as an empty list.
        val havenRes = apolloAuthClientProvider.get()
            .mutate(
                UserMutation(
                    name.orEmpty(),
                    Input.optional(email),
                    Input.optional(birthday),
                    register,
                    Input.optional(addresses.map { it.toString() })
                )
            )
            .await()

        return havenRes
            .checkResponse()
            .data
            ?.user
            ?.fragments
            ?.token
            ?.toDataSources()
            ?: throw NullPointerException("auth data is null")
    }

    override suspend fun searchAddress(
        code: String?,
        ref: String?,
        noAds: Boolean,
    ): DataSources {
        // Uses the temporary client, and a null code is sent as an empty string.
        val havenRes = apolloTempClientProvider.get()
            .mutate(
                AuthMutation(
                    code.orEmpty(),
                    Input.optional(ref),
                    noAds
                )
            )
            .await()

        return havenRes.checkResponse()
            .data
            ?.auth
            ?.fragments
            ?.token
            ?.toDataSources()
            ?: throw NullPointerException("auth data is null")
    }

    override suspend fun fetchSuggestions(
        phone: String, reCaptcha: String?
    ): AuthToken {

        // A recaptcha token from the caller wins over the cached or fetched one.
        val recapchaToken = reCaptcha ?: fetchRecaptchaToken()

        // The mutation is built once, outside the retry block, so every attempt sends the same
        // phone and recaptcha token.
        val havenRes = PhoneMutation(region.id, phone, Input.optional(recapchaToken))
        val res = requestHelper.execute(1) {
            // Parse failures throw inside the retried block, so they reach the retrier the same
            // way as transport failures.
            parseTokenResponse(
                executeMutation(havenRes, apolloAuthClientProvider.get())
                    .checkResponse()
                    .data
                    ?.phone
                    ?.fragments
                    ?.token
            )
        }

        return res
    }
}
