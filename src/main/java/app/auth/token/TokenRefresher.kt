/*
 * Merges concurrent token refreshes into one network load. Each requestRefresh call registers a
 * CompletableDeferred under the lock and then calls startRefresh. startRefresh launches an IO
 * coroutine only when no refresh is already running; that coroutine loads details within three
 * seconds and saves both sources to the token store. completePending then settles every
 * non-cancelled waiter with success or the caught exception, empties the list and clears the
 * refreshing flag.
 */
package app.auth.token

import android.util.Log
import authstore.TokenStore
import app.data.remote.RemoteApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Authorization data refresher.
 *
 * Only one refresh runs at a time; requests made while a refresh is running wait for
 * its result. Requests are suspended until authorization is updated or an error occurred.
 */
class TokenRefresher(
    private val tokenStore: TokenStore,
    private val authDataSource: RemoteApi
) : CoroutineScope {

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "catch error into coroutine context $context", exception)
        }
    }

    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * No Job is in this context, so each launched refresh has no parent and nothing in this class
     * cancels it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + exceptionHandler

    private val timeoutMillis: Long = 3 * 1000L
    private val lock = Any()
    @Volatile
    private var refreshing = false
    private val pendingRequests = mutableListOf<CompletableDeferred<Unit>>()

    private fun completePending(e: Throwable?) {
        synchronized(lock) {
            for (x in pendingRequests) {
                if (x.isCancelled) {
                    continue
                } else if (e == null) {
                    x.complete(Unit)
                } else {
                    x.completeExceptionally(e)
                }
            }
            pendingRequests.clear()
            // The flag is reset under the same lock as the clear, so a request added after this
            // finds it false and starts a new refresh instead of waiting on a finished one.
            refreshing = false
        }
    }

    private fun startRefresh() {
        // This unlocked read is a fast path; the re-check under the lock stops two callers that
        // both read false from launching two refreshes.
        if (refreshing) return

        synchronized(lock) {
            if (refreshing) return
            refreshing = true
        }

        launch {
            try {
                // A timeout throws TimeoutCancellationException, which is itself an Exception, so
                // it is caught below and passed to every waiter.
                withTimeout(timeoutMillis) {
                    val data = authDataSource.loadDetails()
                    tokenStore.save(data.remoteSource, data.localSource)
                }
                completePending(e = null)
            } catch (e: Exception) {
                completePending(e)
            }
        }
    }

    fun requestRefresh(): Deferred<Unit> {
        val request = CompletableDeferred<Unit>()
        synchronized(lock) {
            pendingRequests.add(request)
        }
        startRefresh()

        return request
    }

    companion object {
        private const val TAG = "TokenRefresher"
    }
}
