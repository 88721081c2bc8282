/*
 * Dagger factory that builds a PhoneAuthViewModel from five providers. The constructor and create
 * only store the providers. Each call to get resolves every provider again and passes the values,
 * in constructor order, to newInstance, which calls the PhoneAuthViewModel constructor. No
 * instance is cached here, so whether objects are shared depends on the providers.
 */
package app.auth.phone;

import javax.inject.Provider;

import app.auth2.AuthRepository;
import app.login.Releasable;
import app.model.ProfileRepository;
import authstore.TokenStore;

import dagger.internal.Factory;

public final class AuthPresenterFactory implements Factory<PhoneAuthViewModel> {

  private final Provider<AuthRepository> sourceProvider;
  private final Provider<Releasable> configProvider;
  private final Provider<TokenStore> storageProvider;
  private final Provider<String> tokenProvider;
  private final Provider<ProfileRepository> dispatcherProvider;

  public AuthPresenterFactory(
      final Provider<AuthRepository> sourceProvider,
      final Provider<Releasable> configProvider,
      final Provider<TokenStore> storageProvider,
      final Provider<String> tokenProvider,
      final Provider<ProfileRepository> dispatcherProvider
  ) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.tokenProvider = tokenProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AuthPresenterFactory create(
      final Provider<AuthRepository> sourceProvider,
      final Provider<Releasable> configProvider,
      final Provider<TokenStore> storageProvider,
      final Provider<String> tokenProvider,
      final Provider<ProfileRepository> dispatcherProvider
  ) {
    return new AuthPresenterFactory(sourceProvider, configProvider, storageProvider, tokenProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved. The
   * argument order must match the PhoneAuthViewModel constructor.
   */
  public static PhoneAuthViewModel newInstance(
      final AuthRepository repository,
      final Releasable config,
      final TokenStore storage,
      final String token,
      final ProfileRepository dispatcher
  ) {
    return new PhoneAuthViewModel(repository, config, storage, token, dispatcher);
  }

  @Override
  public PhoneAuthViewModel get() {
    return newInstance(
        sourceProvider.get(),
        configProvider.get(),
        storageProvider.get(),
        tokenProvider.get(),
        dispatcherProvider.get()
    );
  }
}
