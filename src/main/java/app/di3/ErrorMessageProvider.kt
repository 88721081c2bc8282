/*
 * Stateless lookups of user-facing error strings: get Resources from a Context with getResources2,
 * then pass them to the getter for the not-found, no-connection or app-loading message.
 */
package app.di3

import android.content.Context
import android.content.res.Resources
import ru.ollis.R

class ErrorMessageProvider {
    fun getResources2(context: Context): Resources {
        return context.resources
    }

    fun getNoFindError(resources: Resources): String {
        return resources.getString(R.string.no_find_error)
    }

    fun getNoConnectionError(resources: Resources): String {
        return resources.getString(R.string.error_no_connection)
    }

    fun getAppLoadingError(resources: Resources): String {
        return resources.getString(R.string.error_app_loading)
    }
}
