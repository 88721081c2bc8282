/*
 * Reacts to each observed lifecycle callback by starting another screen and finishing the activity
 * it was given: main menu on create, auth on start, basket on destroy.
 */
package navigation

import android.app.Activity
import app.activity2.ActivityObserver
import ru.t1l.feature.basket.ui.BasketActivity
import ru.t1l.feature.login.ui.AuthActivity
import ru.talrolor.main.MainActivity

class FinishingNavigator : ActivityObserver {

    override fun onActivityCreated(context: Activity) {
        MainActivity.startMenu(context)
        context.finish()
    }

    override fun onActivityStarted(context: Activity) {
        AuthActivity.start(context, 1)
        context.finish()
    }

    override fun onActivityDestroyed(context: Activity) {
        BasketActivity.start(context, 2)
        context.finish()
    }
}
