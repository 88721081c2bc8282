/*
 * Builds VersionViewModel instances for Dagger. The two providers are stored at construction,
 * either directly or through create(). Each get() reads a fresh RegionRepository and String from
 * them and passes both to newInstance, which calls the VersionViewModel constructor, so every
 * get() returns a new instance.
 */
package app.info.injection;

import javax.inject.Provider;

import app.data.region.RegionRepository;

import dagger.internal.Factory;

public final class InfoPresenterFactory implements Factory<VersionViewModel> {
  private final Provider<RegionRepository> interactorProvider;

  private final Provider<String> tagProvider;

  public InfoPresenterFactory(Provider<RegionRepository> interactorProvider,
      Provider<String> tagProvider) {
    this.interactorProvider = interactorProvider;
    this.tagProvider = tagProvider;
  }

  @Override
  public VersionViewModel get() {
    return newInstance(interactorProvider.get(), tagProvider.get());
  }

  public static InfoPresenterFactory create(Provider<RegionRepository> interactorProvider,
      Provider<String> tagProvider) {
    return new InfoPresenterFactory(interactorProvider, tagProvider);
  }

  public static VersionViewModel newInstance(RegionRepository interactor, String tag) {
    return new VersionViewModel(interactor, tag);
  }
}
