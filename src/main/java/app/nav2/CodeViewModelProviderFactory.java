/*
 * Builds a CodeViewModel from an AuthRepository, a TokenStore, a String and a Boolean, each taken
 * from its own provider when get runs. The static create and newInstance expose the same wiring,
 * so callers can build the factory or the model directly without holding providers.
 */
package app.nav2;

import javax.inject.Provider;

import app.auth2.AuthRepository;

import dagger.internal.Factory;

import authstore.TokenStore;

import ru.t1l.feature.login.ui.code.CodeViewModel;

public final class CodeViewModelProviderFactory implements Factory {

  private final Provider<AuthRepository> authProvider;

  private final Provider<TokenStore> sessionProvider;

  private final Provider<String> phoneProvider;

  private final Provider<Boolean> flagProvider;

  public CodeViewModelProviderFactory(
      Provider<AuthRepository> authProvider,
      Provider<TokenStore> sessionProvider,
      Provider<String> phoneProvider,
      Provider<Boolean> flagProvider) {
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
    this.phoneProvider = phoneProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public CodeViewModel get() {
    // All four providers are queried on every call, so each get returns a new CodeViewModel; the
    // Boolean is unboxed here, so a null flag throws NullPointerException before the constructor
    // runs.
    return newInstance(authProvider.get(), sessionProvider.get(), phoneProvider.get(), flagProvider.get());
  }

  public static CodeViewModelProviderFactory create(
      Provider<AuthRepository> authProvider,
      Provider<TokenStore> sessionProvider,
      Provider<String> phoneProvider,
      Provider<Boolean> flagProvider) {
    return new CodeViewModelProviderFactory(authProvider, sessionProvider, phoneProvider, flagProvider);
  }

  public static CodeViewModel newInstance(AuthRepository authProvider, TokenStore sessionProvider, String phoneProvider, boolean flagProvider) {
    return new CodeViewModel(authProvider, sessionProvider, phoneProvider, flagProvider);
  }

}
