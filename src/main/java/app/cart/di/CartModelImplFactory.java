package app.cart.di;

import app.data.region.RegionRepository;
import javax.inject.Provider;
import app.mapping.Converter;

/**
 * Each get() asks both providers again and returns a new ActionListViewModel; no instance is kept here.
 */
public final class CartModelImplFactory implements dagger.internal.Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public CartModelImplFactory(final Provider paramProvider1,
      final Provider paramProvider2) {
    firstProvider = paramProvider1;
    secondProvider = paramProvider2;
  }

  public static CartModelImplFactory create(final Provider paramProvider1,
      final Provider paramProvider2) {
    return new CartModelImplFactory(paramProvider1, paramProvider2);
  }

  public static ActionListViewModel newInstance(final Converter paramPaymentInfoSource,
      final RegionRepository paramRegionRepository) {
    return new ActionListViewModel(paramPaymentInfoSource, paramRegionRepository);
  }

  @Override
  public ActionListViewModel get() {
    // The first provider must yield a Converter and the second a RegionRepository; swapped
    // providers fail with ClassCastException here, not in create().
    return newInstance((Converter) firstProvider.get(),
        (RegionRepository) secondProvider.get());
  }
}
