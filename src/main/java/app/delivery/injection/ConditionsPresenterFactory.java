/*
 * Creates a new BannerViewModel on every get() call from a Handler2 and a RegionRepository, each
 * taken from its provider only when get() runs. The static newInstance lets callers that already
 * hold both values build one directly.
 */
package app.delivery.injection;

import javax.inject.Provider;

import app.callback2.Handler2;
import app.data.region.RegionRepository;

import dagger.internal.Factory;

public final class ConditionsPresenterFactory implements Factory {
  private final Provider<Handler2> presenterProvider;

  private final Provider<RegionRepository> routerProvider;

  public ConditionsPresenterFactory(Provider<Handler2> presenterProvider,
      Provider<RegionRepository> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public BannerViewModel get() {
    // Both providers are asked again on each call, so instance sharing depends on them.
    return newInstance(presenterProvider.get(), routerProvider.get());
  }

  public static ConditionsPresenterFactory create(Provider<Handler2> presenterProvider,
      Provider<RegionRepository> routerProvider) {
    return new ConditionsPresenterFactory(presenterProvider, routerProvider);
  }

  public static BannerViewModel newInstance(Handler2 presenter, RegionRepository router) {
    return new BannerViewModel(presenter, router);
  }
}
