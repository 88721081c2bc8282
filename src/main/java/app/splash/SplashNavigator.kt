package app.splash

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import navigation.SplashNavigation
import ru.t1l.feature.region.presentation.RegionListActivity
import ru.talrolor.main.MainActivity

class SplashNavigator(private val splashScreen: FragmentActivity, private val openMain: Boolean) :
    SplashNavigation {
    // Opens the main screen or the region list, then closes the splash screen
    override fun navigateToNextScreen() {
        val intent = Intent(
            splashScreen,
            if (openMain) MainActivity::class.java else RegionListActivity::class.java
        )
        splashScreen.startActivity(intent)
        // Finishing after starting the next activity removes the splash from the back stack, so
        // Back never returns to it.
        splashScreen.finish()
    }
}
