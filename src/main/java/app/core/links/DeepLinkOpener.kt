/*
 * Opens deep links and web URLs with an ACTION_VIEW intent. It returns true only when an installed
 * activity resolves the intent and is started.
 */
package app.core.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.callback.CallbackInteractor

class DeepLinkOpener(
    private val callbackInteractor: CallbackInteractor,
    private val context: Context
) : DeepLinkHandler {

    override fun openDeepLink(deepLink: String): Boolean {
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        // NEW_TASK is required because the context need not be an activity.
        deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        deepLinkIntent.resolveActivity(context.packageManager)
            ?.let {
                context.startActivity(deepLinkIntent)
                return true
            }

        return false
    }

    override fun openUrl(url: String): Boolean {
        try {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A URL must pass the interactor's check and also resolve to an activity; any
            // exception while parsing or starting yields false.
            if (callbackInteractor.isValidUrl(url) && urlIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(urlIntent)
                return true
            }
        } catch (ignored: Exception) {
        }

        return false
    }
}
