package app.login;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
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
                                    e_2 value) {
        instance.injector = value;
    }
}
