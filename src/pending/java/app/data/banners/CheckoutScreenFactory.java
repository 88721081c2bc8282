package app.data.banners;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.retry.Retrier;

import m0.b_2;

import dagger.internal.Factory;

/**
 * Builds a RemoteBannerDataSource from b_2, RegionRepository, Retrier and a String, passed in that
 * order.
 */
public final class CheckoutScreenFactory implements Factory {
  private final Provider<b_2> presenterProvider;

  private final Provider<RegionRepository> routerProvider;

  private final Provider<Retrier> resourceProvider;

  private final Provider<String> string;

  public CheckoutScreenFactory(Provider<b_2> presenterProvider,
      Provider<RegionRepository> routerProvider, Provider<Retrier> resourceProvider,
      Provider<String> string) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.string = string;
  }

  @Override
  public RemoteBannerDataSource get() {
    // Each get reads all four providers again and builds a new data source.
    return newInstance(presenterProvider.get(), routerProvider.get(), resourceProvider.get(), string.get());
  }

  public static CheckoutScreenFactory create(Provider<b_2> presenterProvider,
      Provider<RegionRepository> routerProvider, Provider<Retrier> resourceProvider,
      Provider<String> string) {
    return new CheckoutScreenFactory(presenterProvider, routerProvider, resourceProvider, string);
  }

  public static RemoteBannerDataSource newInstance(b_2 presenter,
      RegionRepository router, Retrier resource, String string) {
    return new RemoteBannerDataSource(presenter, router, resource, string);
  }
}
