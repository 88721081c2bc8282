/*
 * Static helpers that each store one dependency in a SplashScreenFragment field: the view model
 * factory, the Navigator and the SplashAnimation. Each one only assigns, so calls may come in any
 * order and null is stored as given.
 */
package app.splash2;

import androidx.lifecycle.ViewModelProvider;

import navigation.Navigator;

import ru.t1l.feature.splashscreen.SplashAnimation;
import ru.t1l.feature.splashscreen.SplashScreenFragment;

public abstract class SplashScreenFragmentInjector {
    public static void injectViewModelFactory(SplashScreenFragment fragment, ViewModelProvider.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectNavigator(SplashScreenFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectPresenter(SplashScreenFragment fragment, SplashAnimation splashScreenAnimator) {
        fragment.splashScreenAnimator = splashScreenAnimator;
    }
}
