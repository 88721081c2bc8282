/*
 * Creates a new DeleteAddressUseCaseImpl on every get() call and reads each of its four providers
 * only when get() runs. The static create only stores the providers. The static newInstance does
 * the construction, so the argument order is fixed in one place: order data, config repository,
 * profile repository, region repository.
 */
package app.checkout.di;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.model.ProfileRepository;

import config.ConfigRepository;

import dagger.internal.Factory;

import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class CheckoutRouterFactory implements Factory {
  private final Provider<OrderData> orderDataProvider;

  private final Provider<ConfigRepository> presenterProvider;

  /**
   * Supplies the ProfileRepository passed third, which is the only input this factory adds to the
   * three that CheckoutPresenterFactory uses.
   */
  private final Provider<ProfileRepository> storageProvider;

  private final Provider<RegionRepository> routerProvider;

  public CheckoutRouterFactory(Provider<OrderData> orderDataProvider,
      Provider<ConfigRepository> presenterProvider, Provider<ProfileRepository> storageProvider,
      Provider<RegionRepository> routerProvider) {
    this.orderDataProvider = orderDataProvider;
    this.presenterProvider = presenterProvider;
    this.storageProvider = storageProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeleteAddressUseCaseImpl get() {
    // Each call asks every provider again, so whether two use cases share a dependency is decided
    // by the providers, not by this factory.
    return newInstance(orderDataProvider.get(), presenterProvider.get(), storageProvider.get(), routerProvider.get());
  }

  public static CheckoutRouterFactory create(Provider<OrderData> orderDataProvider,
      Provider<ConfigRepository> presenterProvider, Provider<ProfileRepository> storageProvider,
      Provider<RegionRepository> routerProvider) {
    return new CheckoutRouterFactory(orderDataProvider, presenterProvider, storageProvider, routerProvider);
  }

  public static DeleteAddressUseCaseImpl newInstance(OrderData orderData,
      ConfigRepository presenter, ProfileRepository storage, RegionRepository router) {
    return new DeleteAddressUseCaseImpl(orderData, presenter, storage, router);
  }
}
