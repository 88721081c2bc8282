/*
 * Delays building a RemoteBannerDataSource until get() is called: none of the four providers is
 * read earlier, and each call produces a separate instance. The static create stores the
 * providers, and the static newInstance holds the constructor call used by get(), so callers that
 * already hold the four values can skip the providers.
 */
package app.data.banners;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.retry.Retrier;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

/**
 * Builds a RemoteBannerDataSource from ApolloClient, RegionRepository, Retrier and a String, passed in that
 * order.
 */
public final class CheckoutScreenFactory implements Factory {
  private final Provider<ApolloClient> presenterProvider;

  private final Provider<RegionRepository> routerProvider;

  private final Provider<Retrier> resourceProvider;

  /**
   * Unlike the other fields this one is named string rather than stringProvider, but it still
   * holds a Provider and is read with get().
   */
  private final Provider<String> string;

  public CheckoutScreenFactory(Provider<ApolloClient> presenterProvider,
      Provider<RegionRepository> routerProvider, Provider<Retrier> resourceProvider,
      Provider<String> string) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.string = string;
  }

  @Override
  public RemoteBannerDataSource get() {
    // A new data source is built per call; reusing one requires the caller to keep the result.
    return newInstance(presenterProvider.get(), routerProvider.get(), resourceProvider.get(), string.get());
  }

  public static CheckoutScreenFactory create(Provider<ApolloClient> presenterProvider,
      Provider<RegionRepository> routerProvider, Provider<Retrier> resourceProvider,
      Provider<String> string) {
    return new CheckoutScreenFactory(presenterProvider, routerProvider, resourceProvider, string);
  }

  public static RemoteBannerDataSource newInstance(ApolloClient presenter,
      RegionRepository router, Retrier resource, String string) {
    return new RemoteBannerDataSource(presenter, router, resource, string);
  }
}
