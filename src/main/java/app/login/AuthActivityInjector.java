package app.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.login.ui.AuthActivity;

/**
 * Writes activity fields directly. They are in another package, so they must stay public. Null
 * passes through unchecked.
 */
public abstract class AuthActivityInjector {
    /**
     * Inject factory.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectViewModelFactory(AuthActivity instance,
                                              ViewModelProvider.Factory value) {
        instance.factory = value;
    }

    /**
     * Inject injector.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectRouter(AuthActivity instance,
                                    DispatchingAndroidInjector value) {
        instance.injector = value;
    }
}
