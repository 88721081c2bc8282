/*
 * Dagger factory that creates a new CheckoutSnapshotSource from a RegionRepository, an OrderData
 * and a TokenStore each time get() runs. create() only stores the three providers, and newInstance
 * builds one directly from ready objects.
 */
package app.util2;

import app.data.region.RegionRepository;
import javax.inject.Provider;
import ru.t1l.feature.basket.checkout.domen.OrderData;
import authstore.TokenStore;

public final class PaymentFactory implements dagger.internal.Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public PaymentFactory(final Provider paramProvider1, final Provider paramProvider2,
      final Provider paramProvider3) {
    firstProvider = paramProvider1;
    secondProvider = paramProvider2;
    thirdProvider = paramProvider3;
  }

  public static PaymentFactory create(final Provider paramProvider1,
      final Provider paramProvider2, final Provider paramProvider3) {
    return new PaymentFactory(paramProvider1, paramProvider2, paramProvider3);
  }

  public static CheckoutSnapshotSource newInstance(
      final RegionRepository paramRegionRepository,
      final OrderData paramOrderData,
      final TokenStore paramTokenStore2) {
    return new CheckoutSnapshotSource(paramRegionRepository, paramOrderData, paramTokenStore2);
  }

  @Override
  public CheckoutSnapshotSource get() {
    // Casts follow provider order: repository, then OrderData, then TokenStore. CheckoutFactory
    // expects OrderData first, so the two factories can't share a provider order.
    return newInstance((RegionRepository) firstProvider.get(),
        (OrderData) secondProvider.get(),
        (TokenStore) thirdProvider.get());
  }
}
