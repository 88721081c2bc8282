// Stand-in for the UserX session-recording SDK's facade pro.userx.UserX (not served here). Nothing
// is recorded or uploaded: the key, settings, user id and sensitive views the app passes are kept
// for a test to read.
package pro.userx

import android.view.View
import java.lang.ref.WeakReference
import java.util.Collections

object UserX {
    @Volatile
    @JvmStatic
    var appKey: String? = null
        private set

    @Volatile
    @JvmStatic
    var currentUserId: String? = null
        private set

    @Volatile
    var keyboardRendering = true
        private set

    @Volatile
    var scrollRendering = true
        private set

    /** Views whose content must not be recorded. */
    val sensitiveViews: MutableList<WeakReference<View>> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun init(appKey: String) {
        this.appKey = appKey
    }

    @JvmStatic
    fun setKeyboardRenderingEnabled(enabled: Boolean) {
        keyboardRendering = enabled
    }

    @JvmStatic
    fun setScrollRenderingEnabled(enabled: Boolean) {
        scrollRendering = enabled
    }

    @JvmStatic
    fun setUserId(userId: String) {
        currentUserId = userId
    }

    @JvmStatic
    fun addSensitiveView(view: View) {
        sensitiveViews += WeakReference(view)
    }
}
