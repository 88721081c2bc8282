/*
 * Dagger factory that builds a DeliveryShopResolver from a MenuSource, an OrderData and a
 * RegionRepository taken from three providers stored at construction. create and the constructor
 * only keep the providers, while newInstance builds from dependencies already resolved. The
 * providers are raw-typed, so get() casts each result, and a provider that yields the wrong type
 * fails with ClassCastException.
 */
package menu;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class OrderPresenterFactory implements dagger.internal.Factory {
    private final Provider menuSourceProvider;
    private final Provider orderDataProvider;
    private final Provider settingsProvider;

    public OrderPresenterFactory(Provider menuSourceProvider, Provider orderDataProvider, Provider settingsProvider) {
        super();
        this.menuSourceProvider = menuSourceProvider;
        this.orderDataProvider = orderDataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static OrderPresenterFactory create(Provider menuSourceProvider, Provider orderDataProvider, Provider settingsProvider) {
        return new OrderPresenterFactory(menuSourceProvider, orderDataProvider, settingsProvider);
    }

    public static DeliveryShopResolver newInstance(MenuSource menuSource, OrderData orderData, RegionRepository regionRepository) {
        return new DeliveryShopResolver(menuSource, orderData, regionRepository);
    }

    @Override
    public DeliveryShopResolver get() {
        // Each call asks all three providers again and returns a new resolver. This factory keeps
        // no instance between calls.
        return newInstance((MenuSource)menuSourceProvider.get(), (OrderData)orderDataProvider.get(), (RegionRepository)settingsProvider.get());
    }
}
