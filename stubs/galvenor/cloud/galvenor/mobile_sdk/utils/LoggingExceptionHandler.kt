// Stand-in for the Mindbox-like SDK's exception guard (not served here): runs a block and answers
// the default value instead of letting an exception out.
package cloud.galvenor.mobile_sdk.utils

import android.util.Log

object LoggingExceptionHandler {
    fun <T> runCatching(defaultValue: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        Log.e("Galvenor", "Galvenor caught unhandled error", e)
        defaultValue
    }
}
