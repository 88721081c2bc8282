/*
 * Builds an ActionRepository each time get is called, from whatever the three stored providers
 * return at that moment: an ApolloClient, a Retrier and a RegionRepository. The constructor and
 * the static create are two equivalent ways to capture the providers. newInstance is the static
 * path for callers that already hold resolved dependencies, and get delegates to it. The class
 * implements the raw Factory type, and its get returns ActionRepository.
 */
package app.action3;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.retry.Retrier;

import dagger.internal.Factory;
import com.apollographql.apollo.ApolloClient;

public final class PresenterFactory implements Factory {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Retrier> requestHelperProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public PresenterFactory(
          Provider<ApolloClient> apolloClientProvider,
          Provider<Retrier> requestHelperProvider,
          Provider<RegionRepository> regionRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  public static PresenterFactory create(
          Provider<ApolloClient> apolloClientProvider, Provider<Retrier> requestHelperProvider,
          Provider<RegionRepository> regionRepositoryProvider) {
    return new PresenterFactory(apolloClientProvider, requestHelperProvider, regionRepositoryProvider);
  }

  /**
   * Proxies {@link ActionRepository#ActionRepository(ApolloClient, Retrier, RegionRepository)}.
   */
  public static ActionRepository newInstance(ApolloClient apolloClient, Retrier requestHelper, RegionRepository regionRepository) {
    return new ActionRepository(apolloClient, requestHelper, regionRepository);
  }

  @Override
  public ActionRepository get() {
    // Each provider is asked on every get, so whether repositories share a client, retrier or
    // region repository depends on how those providers are scoped, not on this factory.
    return newInstance(apolloClientProvider.get(), requestHelperProvider.get(), regionRepositoryProvider.get());
  }
}
