/*
 * Creates a new ChangeAddressUseCaseImpl on every get() call, taking one OrderData, one
 * ConfigRepository and one RegionRepository from its providers at that moment instead of when the
 * factory is built. The static create wraps the three providers in a factory. The static
 * newInstance builds the use case from values already in hand, so get() and direct callers share
 * one constructor call.
 */
package app.checkout.di;

import javax.inject.Provider;

import app.data.region.RegionRepository;

import config.ConfigRepository;

import dagger.internal.Factory;

import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class CheckoutPresenterFactory implements Factory {
  private final Provider<OrderData> orderDataProvider;

  /**
   * Supplies the ConfigRepository that is passed second to the use case constructor.
   */
  private final Provider<ConfigRepository> presenterProvider;

  private final Provider<RegionRepository> routerProvider;

  public CheckoutPresenterFactory(Provider<OrderData> orderDataProvider,
      Provider<ConfigRepository> presenterProvider, Provider<RegionRepository> routerProvider) {
    this.orderDataProvider = orderDataProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChangeAddressUseCaseImpl get() {
    return newInstance(orderDataProvider.get(), presenterProvider.get(), routerProvider.get());
  }

  public static CheckoutPresenterFactory create(Provider<OrderData> orderDataProvider,
      Provider<ConfigRepository> presenterProvider, Provider<RegionRepository> routerProvider) {
    return new CheckoutPresenterFactory(orderDataProvider, presenterProvider, routerProvider);
  }

  public static ChangeAddressUseCaseImpl newInstance(OrderData orderData,
      ConfigRepository presenter, RegionRepository router) {
    return new ChangeAddressUseCaseImpl(orderData, presenter, router);
  }
}
