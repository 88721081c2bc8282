// Stand-in for the chat SDK's internal utilities (ru.mellelor.android.sdk.impl), which are not
// served: only the log file setting the app calls.
package ru.mellelor.android.sdk.impl

object InternalUtils {

    /** The file the SDK would log to. */
    var logFileName: String? = null
        private set

    @JvmStatic
    fun o(logFileName: String?) {
        this.logFileName = logFileName
    }
}
