package app.auth.token

import authstore.TokenStore
import app.callback.ActionCallbacks
import app.image3.ConnectivityChecker
import app.retry.AuthorizationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs authorized requests, refreshing an expired token first and retrying on failure.
 */
class TokenRetrier(
    private val tokenStore: TokenStore,
    private val tokenRefresher: TokenRefresher,
    private val authAnalytics: ActionCallbacks
) {

    private val maxAttempts = 3

    /**
     * The connectivity ping runs on the IO dispatcher, and the caller rethrows the error
     * afterwards.
     */
    private suspend fun handleRefreshFailure(e: Exception) {
        withContext(Dispatchers.IO) {
            ConnectivityChecker.throwIfUnreachable(e)
        }
    }

    private fun handleAuthFailure(e: Throwable) {
        if (e is AuthorizationException) {
            tokenStore.clear()
            authAnalytics.release()
            throw AuthorizationException(e)
        }
    }

    /**
     * Refreshes an expired token, then executes the block once.
     * On failure an authorization error clears the stored token and is rethrown,
     * any other error is reported and rethrown.
     */
    suspend fun <T> runWithToken(block: suspend () -> T): T {
        val token = tokenStore.get()
        if (token != null && token.isExpired) refreshWithRetry()

        return try {
            block.invoke()
        } catch (e: Exception) {
            // An authorization error clears the token and leaves here wrapped, so only other
            // errors reach the connectivity ping.
            handleAuthFailure(e)
            handleRefreshFailure(e)
            throw e
        }
    }

    /**
     * Refreshes an expired token, then executes the block until it succeeds.
     *
     * Makes up to [attempts] tries; the error of the last one is reported and rethrown.
     */
    suspend fun <T> retryWithToken(
        block: suspend () -> T,
        attempts: Int = 3
    ): T {
        // Zero or negative attempts fail with IllegalStateException before any refresh is made.
        check(attempts > 0) { "try count must be more then 0" }

        val token = tokenStore.get()
        if (token != null && token.isExpired) refreshWithRetry()

        var attempt = 0
        while (true) {
            attempt += 1
            check(attempt <= attempts) { "must not be reached" }

            try {
                return block()
            } catch (e: Exception) {
                handleAuthFailure(e)
                // Earlier failures are retried at once with no delay, and only the last one is
                // reported.
                if (attempt == attempts) {
                    handleRefreshFailure(e)
                    throw e
                }
            }
        }
    }

    private suspend fun refreshWithRetry() {
        var attempt = 1
        // the counter is compared before it is incremented; failures compare the incremented value
        while (attempt++ <= maxAttempts) {
            try {
                // Suspends until the shared refresh finishes and rethrows its error.
                tokenRefresher.requestRefresh().await()
                authAnalytics.refresh()
                return
            } catch (e: TokenRefreshException) {
                // A rejected refresh ends the retries at once instead of counting toward
                // maxAttempts.
                if (e is TokenRefreshException.Unauthorized) throw AuthorizationException(e)
                if (attempt == maxAttempts) throw e
            } catch (e: Exception) {
                if (attempt == maxAttempts) {
                    handleRefreshFailure(e)
                    throw e
                }
            }
        }
    }
}
