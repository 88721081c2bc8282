package links

import android.app.Activity
import android.content.Intent
import cloud.galvenor.mobile_sdk.Galvenor

/**
 * The main screen's handling of the marketing pushes it is opened from: the click is reported, the
 * push's link is handed back to open, and a granted notification permission is reported.
 */
class LinkHandler private constructor() {

    fun handleLink(activity: Activity, intent: Intent) {
        Galvenor.onPushClicked(activity, intent)
    }

    fun getLinkUrl(intent: Intent): String? = Galvenor.getUrlFromPushIntent(intent)

    fun onPermissionGranted(activity: Activity) {
        Galvenor.updateNotificationPermissionStatus(activity)
    }

    companion object {
        @JvmField
        val instance = LinkHandler()
    }
}
