/*
 * Factory that builds a TokenRetrier from a TokenStore, a TokenRefresher and ActionCallbacks. The
 * field names do not match what they supply: gatewayProvider yields the TokenRefresher and
 * configProvider yields the ActionCallbacks. get() reads each provider once per call, in
 * constructor order, and hands the values to newInstance, which can also be called directly
 * without providers.
 */
package app.auth.token;

import javax.inject.Provider;

import authstore.TokenStore;
import app.callback.ActionCallbacks;

public final class ControllerFactory implements dagger.internal.Factory<TokenRetrier> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<TokenRefresher> gatewayProvider;

  private final Provider<ActionCallbacks> configProvider;

  public ControllerFactory(
      Provider<TokenStore> tokenStoreProvider,
      Provider<TokenRefresher> gatewayProvider,
      Provider<ActionCallbacks> configProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.gatewayProvider = gatewayProvider;
    this.configProvider = configProvider;
  }

  public static ControllerFactory create(
      Provider<TokenStore> tokenStoreProvider,
      Provider<TokenRefresher> gatewayProvider,
      Provider<ActionCallbacks> configProvider) {
    return new ControllerFactory(tokenStoreProvider, gatewayProvider, configProvider);
  }

  public static TokenRetrier newInstance(
      TokenStore tokenStore, TokenRefresher tokenRefresher, ActionCallbacks actionCallbacks) {
    return new TokenRetrier(tokenStore, tokenRefresher, actionCallbacks);
  }

  @Override
  public TokenRetrier get() {
    return newInstance(tokenStoreProvider.get(), gatewayProvider.get(), configProvider.get());
  }
}
