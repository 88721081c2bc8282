/*
 * Dagger factory that builds an ApolloOrderHistory. Three dependencies are resolved through their
 * providers on each get. The first, a raw untyped Provider, is handed over as the provider itself,
 * so ApolloOrderHistory decides when, or whether, to call it.
 */
package app.orders;

import javax.inject.Provider;

import app.auth.token.TokenRetrier;
import app.data.region.Region;
import app.network.ResponseChecker;

import dagger.internal.Factory;

public final class CartPresenterFactory implements Factory<ApolloOrderHistory> {

  /**
   * This is a raw type with no generic argument, so nothing checks at compile time what it yields.
   */
  private final Provider cartProvider;
  private final Provider<TokenRetrier> repositoryProvider;
  private final Provider<ResponseChecker> analyticsProvider;
  private final Provider<Region> configProvider;

  public CartPresenterFactory(
      final Provider cartProvider,
      final Provider<TokenRetrier> repositoryProvider,
      final Provider<ResponseChecker> analyticsProvider,
      final Provider<Region> configProvider
  ) {
    this.cartProvider = cartProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static CartPresenterFactory create(
      final Provider cartProvider,
      final Provider<TokenRetrier> repositoryProvider,
      final Provider<ResponseChecker> analyticsProvider,
      final Provider<Region> configProvider
  ) {
    return new CartPresenterFactory(cartProvider, repositoryProvider, analyticsProvider, configProvider);
  }

  public static ApolloOrderHistory newInstance(
      final Provider config,
      final TokenRetrier tracker,
      final ResponseChecker errorMessage,
      final Region user
  ) {
    return new ApolloOrderHistory(config, tracker, errorMessage, user);
  }

  @Override
  public ApolloOrderHistory get() {
    // The cart provider is passed as it is, not resolved; the other three are resolved with get,
    // in field order.
    return newInstance(
        cartProvider,
        repositoryProvider.get(),
        analyticsProvider.get(),
        configProvider.get()

    );
  }
}
