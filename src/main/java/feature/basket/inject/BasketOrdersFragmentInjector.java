/*
 * Static helpers that each assign one dependency straight into a BasketOrdersFragment field. Go by
 * the assignment rather than the method name: injectNavigator sets errorModel, injectPresenter
 * sets navigator to an ActivityObserver, and injectRouter sets optionMenuHandler.
 */
package feature.basket.inject;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;

import app.activity2.ActivityObserver;

import app.menu.OnMenuItemSelectedListener;

import ru.t1l.feature.basket.orders.ui.BasketOrdersFragment;

public abstract class BasketOrdersFragmentInjector {
    public static void injectNavigator(BasketOrdersFragment basketOrdersFragment,
                                       ErrorModel navigator) {
        basketOrdersFragment.errorModel = navigator;
    }

    public static void injectViewModelFactory(
            BasketOrdersFragment basketOrdersFragment,
            ViewModelProvider.Factory viewModelFactory) {
        basketOrdersFragment.factory = viewModelFactory;
    }

    public static void injectPresenter(BasketOrdersFragment basketOrdersFragment,
                                       ActivityObserver presenter) {
        basketOrdersFragment.navigator = presenter;
    }

    public static void injectRouter(BasketOrdersFragment basketOrdersFragment,
                                    OnMenuItemSelectedListener router) {
        basketOrdersFragment.optionMenuHandler = router;
    }
}
