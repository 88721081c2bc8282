/*
 * Dagger-style factory that builds a RegionMenuRepository from three providers: an Apollo GraphQL
 * client, a RegionRepository and a Retrier. The constructor or create() stores the providers. Each
 * get() pulls one value from every provider and passes them to newInstance, which calls the
 * repository constructor directly.
 */
package app.account;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.retry.Retrier;
import com.apollographql.apollo.ApolloClient;

public final class AccountFactory implements dagger.internal.Factory<RegionMenuRepository> {
  private final Provider<ApolloClient> accountProvider;

  private final Provider<RegionRepository> repositoryProvider;

  private final Provider<Retrier> configProvider;

  public AccountFactory(
      Provider<ApolloClient> accountProvider,
      Provider<RegionRepository> repositoryProvider,
      Provider<Retrier> configProvider) {
    this.accountProvider = accountProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  public static AccountFactory create(
      Provider<ApolloClient> accountProvider,
      Provider<RegionRepository> repositoryProvider,
      Provider<Retrier> configProvider) {
    return new AccountFactory(accountProvider, repositoryProvider, configProvider);
  }

  public static RegionMenuRepository newInstance(
      ApolloClient apolloClient,
      RegionRepository regionRepository,
      Retrier retrier) {
    return new RegionMenuRepository(apolloClient, regionRepository, retrier);
  }

  @Override
  public RegionMenuRepository get() {
    // No instance is cached here, so each get() returns a new RegionMenuRepository.
    return newInstance(accountProvider.get(), repositoryProvider.get(), configProvider.get());
  }
}
