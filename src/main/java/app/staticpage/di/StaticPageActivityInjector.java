/*
 * Stores the given DispatchingAndroidInjector in a StaticPageActivity's injector field as member
 * injection.
 */
package app.staticpage.di;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.staticpage.ui.StaticPageActivity;

public abstract class StaticPageActivityInjector {
    public static void injectDependency(StaticPageActivity staticPageActivity, DispatchingAndroidInjector eventRouter) {
        staticPageActivity.injector = eventRouter;
    }
}
