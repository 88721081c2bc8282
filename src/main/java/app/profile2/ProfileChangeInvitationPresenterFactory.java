/*
 * Dagger factory that creates a ProfileViewModel from a single ProfileRepository provider. The get
 * method resolves the provider on every call and passes the result to newInstance, which calls the
 * constructor.
 */
package app.profile2;

import javax.inject.Provider;

import app.model.ProfileRepository;

import dagger.internal.Factory;

public final class ProfileChangeInvitationPresenterFactory implements
    Factory<ProfileViewModel> {

  private final Provider<ProfileRepository> provider;

  public ProfileChangeInvitationPresenterFactory(
      final Provider<ProfileRepository> provider) {
    this.provider = provider;
  }

  public static ProfileChangeInvitationPresenterFactory create(
      final Provider<ProfileRepository> provider) {
    return new ProfileChangeInvitationPresenterFactory(provider);
  }

  /**
   * Builds the view model from a repository that is already resolved, bypassing the provider.
   */
  public static ProfileViewModel newInstance(
      final ProfileRepository provider) {
    return new ProfileViewModel(provider);
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(provider.get());
  }
}
