/*
 * Static helpers that each store one dependency in a field of a SplashScreenActivity: the
 * dispatching injector, the SplashAction, a Provider and a ClearableStore. Each one only assigns,
 * with no checks and no required order, so a null argument is stored as given.
 */
package app.splash2;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.splashscreen.SplashScreenActivity;

public abstract class SplashScreenActivityInjector {
    public static void injectHandler(SplashScreenActivity activity, DispatchingAndroidInjector injector) {
        activity.injector = injector;
    }

    public static void injectCallback(SplashScreenActivity activity, SplashAction openApplicationAnalytics) {
        activity.openApplicationAnalytics = openApplicationAnalytics;
    }

    public static void injectProvider(SplashScreenActivity activity, Provider provider) {
        activity.provider = provider;
    }

    public static void injectFactory(SplashScreenActivity activity, ClearableStore source) {
        activity.source = source;
    }
}
