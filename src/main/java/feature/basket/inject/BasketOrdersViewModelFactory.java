/*
 * Dagger factory for BasketOrdersViewModel. Providers are stored in argument order, and each get()
 * takes one value from each of the seven, casts it to the type at its position and passes them to
 * newInstance, which calls the view-model constructor, so every call builds a new view model.
 */
package feature.basket.inject;

import app.basket2.BasketAddTracker;
import app.basket2.BasketView;
import app.basket2.CartModel;
import app.basket2.OrderTracker;

import basket.BasketCheckoutRepository;

import javax.inject.Provider;

import app.engineering.EngineeringModeSource;

import dagger.internal.Factory;

import authstore.TokenStore;

import ru.t1l.feature.basket.orders.ui.BasketOrdersViewModel;

public final class BasketOrdersViewModelFactory implements Factory {
    /**
     * Field names don't describe contents either: in order they supply CartModel,
     * BasketCheckoutRepository, TokenStore, EngineeringModeSource, BasketAddTracker, BasketView
     * and OrderTracker.
     */
    private final Provider paramProvider;
    private final Provider repositoryProvider;

    private final Provider cartProvider;
    private final Provider priceProvider;
    private final Provider orderProvider;
    private final Provider userProvider;
    private final Provider settingsProvider;


    /**
     * Parameter names do not describe the values. Only position matters: first CartModel, second
     * BasketCheckoutRepository, third TokenStore2, then EngineeringModeSource, BasketAddTracker,
     * BasketView, OrderTracker.
     */
    public BasketOrdersViewModelFactory(Provider tokenProvider, Provider routerProvider, Provider basketProvider, Provider analyticsProvider, Provider userProvider, Provider settingsProvider, Provider paginationProvider) {
        this.paramProvider = tokenProvider;

        this.repositoryProvider = routerProvider;
        this.cartProvider = basketProvider;
        this.priceProvider = analyticsProvider;
        this.orderProvider = userProvider;
        this.userProvider = settingsProvider;
        this.settingsProvider = paginationProvider;

    }

    /**
     * Forwards the providers unchanged, so the same positional order applies.
     */
    public static BasketOrdersViewModelFactory create(Provider tokenProvider, Provider routerProvider, Provider basketProvider, Provider analyticsProvider, Provider userProvider, Provider settingsProvider, Provider paginationProvider) {
        return new BasketOrdersViewModelFactory(tokenProvider,
                routerProvider,
                basketProvider,
                analyticsProvider,
                userProvider,
                settingsProvider,
                paginationProvider);
    }

    /**
     * Parameter names such as priceRepository or paginationTracker don't match their types; only
     * the order has to agree with the view-model constructor.
     */
    public static BasketOrdersViewModel newInstance(CartModel cartModel, BasketCheckoutRepository basketRepository, TokenStore tokenStore, EngineeringModeSource priceRepository, BasketAddTracker basketAddTracker, BasketView userTracker, OrderTracker paginationTracker) {
        return new BasketOrdersViewModel(cartModel,
                basketRepository,
                tokenStore,
                priceRepository,
                basketAddTracker,
                userTracker,
                paginationTracker);
    }

    @Override
    public BasketOrdersViewModel get() {
        // The casts are unchecked, so two providers swapped at construction fail with
        // ClassCastException only here, when get() runs; providers are queried in argument order.
        return newInstance((CartModel) paramProvider.get(),
                (BasketCheckoutRepository) repositoryProvider.get(),
                (TokenStore) cartProvider.get(),
                (EngineeringModeSource) priceProvider.get(),
                (BasketAddTracker) orderProvider.get(),
                (BasketView) userProvider.get(),
                (OrderTracker) settingsProvider.get());
    }
}
