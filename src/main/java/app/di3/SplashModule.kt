/*
 * Dagger module for the splash screen: it gives a new SplashScreenFragment for each injection, and
 * display properties built from the tablet resource flag and the current display width in pixels.
 */
package app.di3

import android.content.Context
import androidx.fragment.app.Fragment
import app.splash4.StartBannerInteractor
import dagger.Module
import dagger.Provides
import ru.t1l.feature.splashscreen.SplashScreenFragment
import ru.ollis.R

@Module
class SplashModule() {

    @Provides
    fun provideSplashFragment(): Fragment {
        return SplashScreenFragment()
    }

    @Provides
    fun provideSplashScreenConfig(context: Context): StartBannerInteractor.DisplayProperty {
        return StartBannerInteractor.DisplayProperty(
            isTablet = context.resources.getBoolean(R.bool.tablet),
            displayWidth = context.resources.displayMetrics.widthPixels
        )
    }

}
