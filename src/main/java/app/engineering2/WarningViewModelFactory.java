/*
 * Factory whose product is an EngineeringModeViewModel built from an EngineeringModeSource, not a
 * type named after warnings. Each get() reads the provider once and returns a new view model
 * through newInstance.
 */
package app.engineering2;

import javax.inject.Provider;

import app.engineering.EngineeringModeSource;

public final class WarningViewModelFactory implements dagger.internal.Factory<EngineeringModeViewModel> {
  private final Provider<EngineeringModeSource> repositoryProvider;

  public WarningViewModelFactory(Provider<EngineeringModeSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WarningViewModelFactory create(Provider<EngineeringModeSource> repositoryProvider) {
    return new WarningViewModelFactory(repositoryProvider);
  }

  public static EngineeringModeViewModel newInstance(
      EngineeringModeSource engineeringRepository) {
    return new EngineeringModeViewModel(engineeringRepository);
  }

  @Override
  public EngineeringModeViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
