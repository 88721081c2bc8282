/*
 * Dagger factory that makes a new OrderSnapshotSource from an OrderData and a RegionRepository on
 * every get(), caching nothing. create() just stores the providers.
 */
package app.util2;

import app.data.region.RegionRepository;
import javax.inject.Provider;
import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class CheckoutFactory implements dagger.internal.Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public CheckoutFactory(final Provider paramProvider1, final Provider paramProvider2) {
    firstProvider = paramProvider1;
    secondProvider = paramProvider2;
  }

  public static CheckoutFactory create(final Provider paramProvider1,
      final Provider paramProvider2) {
    return new CheckoutFactory(paramProvider1, paramProvider2);
  }

  public static OrderSnapshotSource newInstance(final OrderData paramOrderData,
      final RegionRepository paramRegionRepository) {
    return new OrderSnapshotSource(paramOrderData, paramRegionRepository);
  }

  @Override
  public OrderSnapshotSource get() {
    // The first provider must yield OrderData and the second a RegionRepository, whereas
    // PaymentFactory takes the repository first.
    return newInstance((OrderData) firstProvider.get(), (RegionRepository) secondProvider.get());
  }
}
