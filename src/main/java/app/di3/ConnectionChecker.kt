/*
 * Reports availability only through the Context extension isSberbankInstalled; no network is
 * checked.
 */
package app.di3

import android.content.Context
import app.util.isSberbankInstalled

class ConnectionChecker {

    fun isServiceAvailable(context: Context): Boolean {
        return context.isSberbankInstalled
    }
}
