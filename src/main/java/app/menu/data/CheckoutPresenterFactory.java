/*
 * A Dagger factory that builds a CheckoutLoader from six injected providers. The constructor or
 * newInstance stores the providers. Each get() call pulls one value from every provider, casts it
 * by position and passes the six values to the static provide, which constructs the loader.
 * Nothing is cached, so every get() returns a new CheckoutLoader and queries each provider once.
 */
package app.menu.data;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.model.ProfileRepository;
import authstore.TokenStore;
import ru.t1l.feature.basket.checkout.domen.OrderData;

import dagger.internal.Factory;

public final class CheckoutPresenterFactory implements Factory {
    /**
     * The providers are raw-typed, so the casts in get() are the only type check. A provider
     * yielding the wrong type fails when get() runs, not when the factory is created.
     */
    private final Provider menuSourceProvider;
    private final Provider basketProvider;
    private final Provider orderDataProvider;
    private final Provider filterProvider;
    private final Provider pricingProvider;
    private final Provider interactorProvider;

    public CheckoutPresenterFactory(
            Provider menuSourceProvider,
            Provider basketProvider,
            Provider orderDataProvider,
            Provider filterProvider,
            Provider pricingProvider,
            Provider interactorProvider
    ) {
        this.menuSourceProvider = menuSourceProvider;
        this.basketProvider = basketProvider;
        this.orderDataProvider = orderDataProvider;
        this.filterProvider = filterProvider;
        this.pricingProvider = pricingProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Callable without a factory instance; the arguments reach the CheckoutLoader constructor
     * unchanged and in the same order.
     */
    public static CheckoutLoader provide(
            MenuProvider repository,
            RegionRepository regionRepository,
            OrderData orderData,
            BasketItemFilter rotator,
            TokenStore tokenStore,
            ProfileRepository profileRepository
    ) {
        return new CheckoutLoader(repository, regionRepository, orderData, rotator, tokenStore, profileRepository);
    }

    public static CheckoutPresenterFactory newInstance(
            Provider menuSourceProvider,
            Provider basketProvider,
            Provider orderDataProvider,
            Provider filterProvider,
            Provider pricingProvider,
            Provider interactorProvider
    ) {
        return new CheckoutPresenterFactory(
                menuSourceProvider,
                basketProvider,
                orderDataProvider,
                filterProvider,
                pricingProvider,
                interactorProvider
        );
    }

    @Override
    public CheckoutLoader get() {
        // Position decides the wiring: the second provider must supply a RegionRepository, the
        // fifth a TokenStore and the sixth a ProfileRepository.
        return provide(
                (MenuProvider) menuSourceProvider.get(),
                (RegionRepository) basketProvider.get(),
                (OrderData) orderDataProvider.get(),
                (BasketItemFilter) filterProvider.get(),
                (TokenStore) pricingProvider.get(),
                (ProfileRepository) interactorProvider.get()
        );
    }
}
