/*
 * Dagger factory producing a new RestaurantViewModel from a ResultCallback and a RegionRepository
 * on each get(). create() only stores the providers, and newInstance builds one from ready
 * objects.
 */
package app.res.consts;

import app.data.region.RegionRepository;
import javax.inject.Provider;
import user.callbacks.ResultCallback;

public final class PresenterFactory implements dagger.internal.Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public PresenterFactory(final Provider firstProvider, final Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PresenterFactory create(final Provider firstProvider,
      final Provider secondProvider) {
    return new PresenterFactory(firstProvider, secondProvider);
  }

  public static RestaurantViewModel newInstance(final ResultCallback model,
      final RegionRepository regionRepository) {
    return new RestaurantViewModel(model, regionRepository);
  }

  @Override
  public RestaurantViewModel get() {
    // Providers are cast by position, so the first must yield a ResultCallback and the second a
    // RegionRepository, or get() throws ClassCastException.
    return newInstance((ResultCallback) firstProvider.get(),
        (RegionRepository) secondProvider.get());
  }
}
