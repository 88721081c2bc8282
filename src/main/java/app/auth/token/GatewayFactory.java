/*
 * Factory that builds a TokenRefresher from a TokenStore and a RemoteApi, each supplied through a
 * Provider. get() pulls one value from each provider per call and builds the result through
 * newInstance. Nothing is cached, so repeated calls give distinct instances.
 */
package app.auth.token;

import javax.inject.Provider;

import authstore.TokenStore;
import app.data.remote.RemoteApi;

public final class GatewayFactory implements dagger.internal.Factory<TokenRefresher> {
  private final Provider<TokenStore> repositoryProvider;

  private final Provider<RemoteApi> apiProvider;

  public GatewayFactory(Provider<TokenStore> repositoryProvider, Provider<RemoteApi> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static GatewayFactory create(
      Provider<TokenStore> repositoryProvider, Provider<RemoteApi> apiProvider) {
    return new GatewayFactory(repositoryProvider, apiProvider);
  }

  public static TokenRefresher newInstance(TokenStore tokenStore, RemoteApi remoteApi) {
    return new TokenRefresher(tokenStore, remoteApi);
  }

  @Override
  public TokenRefresher get() {
    return newInstance(repositoryProvider.get(), apiProvider.get());
  }
}
