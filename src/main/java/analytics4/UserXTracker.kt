/*
 * Wraps the UserX analytics SDK. initialize starts it with the app key, turns off keyboard and
 * scroll rendering, then sets the user id. When debug is on, both methods only log instead.
 */
package analytics4

import logging.Logger
import pro.userx.UserX
import authstore.TokenStore

class UserXTracker(private val tokenStore: TokenStore) {
    private val appKey = "YOUR_USERX_APP_KEY"

    fun initialize(id: String) {
        if (debug) {
            Logger.log("init")
        } else {
            UserX.init(appKey)
            UserX.setKeyboardRenderingEnabled(false)
            UserX.setScrollRenderingEnabled(false)
            setUserId(id)
        }
    }

    fun setUserId(id: String) {
        if (debug) {
            Logger.log("logLogin")
        } else {
            UserX.setUserId(id)
        }
    }

    companion object {
        private const val debug = false
    }
}
