package app.cart.di;

import app.data.region.RegionRepository;
import javax.inject.Provider;
import payment.PaymentInfoSource;

/**
 * Each get() asks both providers again and returns a new PaymentModel; no instance is kept here.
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

  public static PaymentModel newInstance(final PaymentInfoSource paramPaymentInfoSource,
      final RegionRepository paramRegionRepository) {
    return new PaymentModel(paramPaymentInfoSource, paramRegionRepository);
  }

  @Override
  public PaymentModel get() {
    // The first provider must yield a PaymentInfoSource and the second a RegionRepository; swapped
    // providers fail with ClassCastException here, not in create().
    return newInstance((PaymentInfoSource) firstProvider.get(),
        (RegionRepository) secondProvider.get());
  }
}
