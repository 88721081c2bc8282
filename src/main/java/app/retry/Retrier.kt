package app.retry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.image3.ConnectivityChecker

class Retrier {

    private suspend fun logException(e: Exception) {
        // ignore result
        withContext(Dispatchers.IO) {
            // Runs on the io dispatcher.
            ConnectivityChecker.throwIfUnreachable(e)
        }
    }

    //  Will try execute a code inside block up to [tryCount] + 1 times or until it will succeed.
    //  If [delayBetweenTry] is positive, waits that long between attempts.
    //  When all attempts fail, the last exception is logged (if [logErrors]) and rethrown.
    suspend fun <T> execute(
        tryCount: Int = 2,
        logErrors: Boolean = true,
        delayBetweenTry: Long = 300,
        block: suspend () -> T
    ): T {
        // check throws IllegalStateException for negative arguments.
        check(tryCount >= 0) { "try count must be more or equals zero" }
        check(delayBetweenTry >= 0) { "delay between trying must be more or equals zero" }

        var tries = 0
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                // The count is compared before the increment, so tryCount 2 allows three calls and
                // tryCount 0 allows one.
                if (tries++ >= tryCount) {
                    if (logErrors) {
                        logException(e)
                    }
                    throw e
                }
            }
            // Runs only after a failed attempt, never before the first call or after the last.
            if (delayBetweenTry > 0) {
                delay(delayBetweenTry)
            }
        }
    }

    companion object
}
