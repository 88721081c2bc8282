/*
 * Forwards activity results with request code 555 to the checkout fragment in R.id.container and
 * ignores all others.
 */
package navigation

import app.activityresult.ActivityResultHandler
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ru.ollis.R
import ru.t1l.feature.basket.checkout.ui.BasketFragment

class BasketResultHandler : ActivityResultHandler {

    override fun onActivityResult2(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 555) {
            // The unchecked cast throws if the container holds no fragment or one of another type.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as BasketFragment
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
