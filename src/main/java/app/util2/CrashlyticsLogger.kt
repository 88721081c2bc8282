/*
 * Forwards logged errors to Firebase Crashlytics, skipping those whose cause chain contains an
 * UnknownHostException; the tag and message are not sent.
 */
package app.util2

import app.phone.ErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class CrashlyticsLogger : ErrorLogger {

    // Errors caused by an unresolved host are not reported.
    private fun shouldReport(throwable: Throwable): Boolean {
        // Walks the whole cause chain, so a lookup failure wrapped two levels deep is skipped as
        // well.
        var current: Throwable? = throwable
        while (current != null) {
            if (current is UnknownHostException) return false
            current = current.cause
        }
        return true
    }

    override fun log(tag: String, message: String, throwable: Throwable) {
        if (shouldReport(throwable)) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
