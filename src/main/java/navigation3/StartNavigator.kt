/*
 * Routes the splash activity onward. It either shows the start banners inside the splash container
 * or moves on to the main or region screen, and it can launch the update screen.
 */
package navigation3

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.start.source.StartBannerSource as BannerSource
import logging.Logger
import navigation.Navigator
import ru.ollis.R
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.t1l.feature.update.presentation.ui.UpdateActivity
import ru.talrolor.main.MainActivity
import ru.t1l.startbanner.ui.StartBannerFragment

class StartNavigator(
    private val bannerModelSource: BannerSource,
    private val openMain: Boolean
) : Navigator {

    override fun goToStartBanner(activity: FragmentActivity) {
        Logger.log("goToStartBanner")
        // With no banners, it starts MainActivity when `openMain` is true, otherwise
        // RegionListActivity, and finishes the splash activity so Back does not return to it.
        if (bannerModelSource.isEmpty()) {
            activity.startActivity(
                Intent(
                    activity,
                    if (openMain) MainActivity::class.java
                    else RegionListActivity::class.java
                )
            )
            activity.finish()
        } else {
            // With banners, StartBannerFragment replaces the splash container with fade
            // animations, and the activity stays open.
            activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .replace(R.id.splash_container, StartBannerFragment())
                .commit()
        }
    }

    override fun goToUpdateScreen(activity: FragmentActivity, isUpdateRequired: Boolean) {
        Logger.log("goToUpdateScreen")
        // The update screen receives the required flag and an empty string, and the caller is
        // finished afterwards.
        UpdateActivity.Launcher.start(activity, isUpdateRequired, "")
        activity.finish()
    }
}
