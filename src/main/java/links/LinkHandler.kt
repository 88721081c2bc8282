package links

import android.app.Activity
import android.content.Intent
import ru.ollis.R
import ru.t1l.feature.links.presentation.ParseLinkActivity

/**
 * Looks at the links that reach MainActivity in its intent (a VIEW intent or one a push opened):
 * the app's own links go to ParseLinkActivity, other web links are handed back for the browser.
 */
class LinkHandler private constructor() {

    /**
     * Opens an own link (the site's host or the payment scheme) in ParseLinkActivity. The link is
     * taken off the intent, so a recreated activity does not open it again.
     */
    fun handleLink(activity: Activity, intent: Intent) {
        val uri = intent.data ?: return
        val hosts = setOf(activity.getString(R.string.deep_link_host), activity.getString(R.string.deep_link_host_www))
        val own = (uri.scheme == "http" || uri.scheme == "https") && uri.host in hosts ||
            uri.scheme == PAYMENT_SCHEME && uri.host == PAYMENT_HOST
        if (own) {
            ParseLinkActivity.start(activity, uri.toString())
            intent.data = null
        }
    }

    /**
     * A web link of another site left on the intent (handleLink took the own ones), or null.
     */
    fun getLinkUrl(intent: Intent): String? {
        val uri = intent.data ?: return null
        return if (uri.scheme == "http" || uri.scheme == "https") uri.toString() else null
    }

    /**
     * The notification permission was granted: no link waits on it.
     */
    fun onPermissionGranted(activity: Activity) = Unit

    companion object {
        private const val PAYMENT_SCHEME = "app-example"
        private const val PAYMENT_HOST = "payment"

        @JvmField
        val instance = LinkHandler()
    }
}
