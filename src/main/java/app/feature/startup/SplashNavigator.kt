/*
 * Chooses the screen after the splash. A constructor flag picks either the main screen or the
 * region list. When banner data exists, a start banner fragment replaces the splash container
 * instead of launching that screen. It also opens a fixed store page.
 */
package app.feature.startup

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityCallbacks
import app.start.source.StartBannerSource as BannerSource
import app.util2.IntentUtils
import ru.ollis.R
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.talrolor.main.MainActivity
import ru.t1l.startbanner.ui.StartBannerFragment

/**
 * Controls post-splash decisions (such as navigation)
 */
class SplashNavigator(
    private val mainActivityFirst: Boolean,
    private val bannerModelSource: BannerSource
) : ActivityCallbacks {

    private val storeUrl: String = "https://play.google.com/store/apps/details?id=com.example.app"

    private fun FragmentActivity.showStartBanner(newIntent: Intent) {
        // Only with no banner is the next screen started and the splash finished; otherwise
        // newIntent is unused here and the splash activity stays open under the banner.
        if (bannerModelSource.isEmpty()) {
            startActivity(newIntent)
            finish()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .replace(R.id.splash_container, StartBannerFragment())
                .commit()
        }
    }

    override fun openNextScreen(activity: FragmentActivity) {
        val mainActivityLaunch = {
            val newIntent = Intent(activity, if (mainActivityFirst) MainActivity::class.java else RegionListActivity::class.java)
            activity.showStartBanner(newIntent)
        }

        with(activity) {
            mainActivityLaunch()
        }
    }

    override fun openStore(activity: FragmentActivity) {
        IntentUtils.openUrl(activity, storeUrl)
    }
}
