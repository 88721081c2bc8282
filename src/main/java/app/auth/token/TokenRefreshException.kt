package app.auth.token

/**
 * A failed token refresh. Unauthorized means the refresh itself was rejected, so TokenRetrier
 * stops retrying.
 */
sealed class TokenRefreshException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class Unauthorized(message: String?, cause: Throwable? = null) : TokenRefreshException(message, cause)
}
