package app.callback

import android.util.Patterns

/**
 * Checks links before they are opened (DeepLinkOpener).
 */
class CallbackInteractor {

    /** True for a well-formed web address. */
    fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()
}
