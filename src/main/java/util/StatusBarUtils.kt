package util

import android.app.Activity
import android.content.Context

object StatusBarUtils {

    /**
     * Colours the status bar of an activity; a context without a window has none to colour.
     */
    @JvmStatic
    fun setColor(context: Context, color: Int) {
        (context as? Activity)?.window?.statusBarColor = color
    }
}
