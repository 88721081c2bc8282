// Stand-in for the UserX session-recording SDK (pro.userx), which is not served: only the members
// the app calls. Views marked sensitive are kept so that nothing records them.
package pro.userx

import android.view.View
import java.util.Collections
import java.util.WeakHashMap

object UserX {

    private val sensitiveViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun addSensitiveView(view: View) {
        sensitiveViews.add(view)
    }
}
