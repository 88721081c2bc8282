/*
 * Dagger factory that builds an OgonRepository from the client Provider, passed on unresolved, and
 * a TokenRetrier taken from the second provider on each get call.
 */
package app.di2;

import javax.inject.Provider;

import app.auth.token.TokenRetrier;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  private final Provider clientProvider;

  private final Provider refreshHelperProvider;

  public ProviderFactory(Provider clientProvider,
      Provider refreshHelperProvider) {
    this.clientProvider = clientProvider;
    this.refreshHelperProvider = refreshHelperProvider;
  }

  @Override
  public OgonRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return newInstance(clientProvider, (TokenRetrier) refreshHelperProvider.get());
  }

  public static ProviderFactory create(Provider clientProvider,
      Provider refreshHelperProvider) {
    return new ProviderFactory(clientProvider, refreshHelperProvider);
  }

  public static OgonRepository newInstance(Provider client,
      TokenRetrier refreshHelper) {
    return new OgonRepository(client, refreshHelper);
  }
}
