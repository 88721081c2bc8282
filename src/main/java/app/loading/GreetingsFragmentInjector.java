package app.loading;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.feature.login.ui.greetings.GreetingsFragment;

import app.navigation6.NavigationHelper;

import authstore.TokenStore;

/**
 * <p>
 *     Dependency injection for greetings fragment.
 * </p>
 */
public abstract class GreetingsFragmentInjector {

    /**
     * Injects view model factory via {@link ViewModelProvider.Factory}.
     *
     * @param fragment    {@link GreetingsFragment}
     * @param factory    {@link ViewModelProvider.Factory}
     */
    public static void injectViewModelFactory(
            final GreetingsFragment fragment,
            final ViewModelProvider.Factory factory) {
        // Plain field assignment, so it must run before the fragment first reads viewModelFactory.
        // A null is stored as given.
        fragment.factory = factory;
    }

    /**
     * Injects the navigator helper object via {@link NavigationHelper}.
     *
     * @param fragment   {@link GreetingsFragment}
     * @param navigator  {@link NavigationHelper}
     */
    public static void injectNavigator(
            final GreetingsFragment fragment,
            final NavigationHelper navigator) {
        // Assigns directly with no null check. Call it before the fragment uses navigator.
        fragment.navigator = navigator;
    }

    /**
     * Injects the router object via {@link TokenStore2}.
     *
     * @param fragment   {@link GreetingsFragment}
     * @param router     {@link TokenStore2}
     */
    public static void injectRouter(
            final GreetingsFragment fragment,
            final TokenStore router) {
        // The field and parameter are named router but take a TokenStore2. Set this before the
        // fragment uses router.
        fragment.tokenStore = router;
    }
}
