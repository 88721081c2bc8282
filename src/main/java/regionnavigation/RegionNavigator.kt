package regionnavigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.talrolor.main.MainActivity

/**
 * After a region is picked: back to the caller with a result, or on to the main screen.
 */
class RegionNavigator {

    fun navigate(fragment: Fragment, returnResult: Boolean) {
        val activity = fragment.requireActivity()
        if (returnResult) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        activity.finish()
    }
}
