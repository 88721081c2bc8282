/*
 * Builds MenuViewModel instances for Dagger from three providers: a String, a DeliveryShopResolver
 * and a PredicateFactory. create() and the constructor only store the providers. Each get() pulls
 * a fresh value from every provider and passes them to newInstance(), which calls the
 * MenuViewModel constructor, so nothing is cached here.
 */
package app.dishlist;

import javax.inject.Provider;

import app.phone.PredicateFactory;
import menu.DeliveryShopResolver;

public final class CategoryPresenterFactory implements dagger.internal.Factory {
    private final Provider<String> stringProvider;

    private final Provider<DeliveryShopResolver> deliveryShopResolverProvider;

    private final Provider<PredicateFactory> predicateFactoryProvider;

    public CategoryPresenterFactory(Provider<String> provider, Provider<DeliveryShopResolver> provider2, Provider<PredicateFactory> provider3) {
        this.stringProvider = provider;
        this.deliveryShopResolverProvider = provider2;
        this.predicateFactoryProvider = provider3;
    }

    public static CategoryPresenterFactory create(Provider<String> provider, Provider<DeliveryShopResolver> provider2, Provider<PredicateFactory> provider3) {
        return new CategoryPresenterFactory(provider, provider2, provider3);
    }

    public static MenuViewModel newInstance(String str, DeliveryShopResolver deliveryShopResolver, PredicateFactory predicateFactory) {
        return new MenuViewModel(str, deliveryShopResolver, predicateFactory);
    }

    @Override
    public MenuViewModel get() {
        // Provider order must match the MenuViewModel constructor: string first, resolver second,
        // predicate factory third.
        return newInstance(stringProvider.get(), deliveryShopResolverProvider.get(), predicateFactoryProvider.get());
    }
}
