/*
 * Dagger factory that builds a new OrderTracker from a CartModel and an ItemCallback. create()
 * stores the two providers, and get() pulls from both on every call, so nothing is cached.
 * newInstance builds one directly from objects the caller already has.
 */
package app.basket2;

import javax.inject.Provider;

public final class CartModelFactory implements dagger.internal.Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public CartModelFactory(final Provider paramProvider1, final Provider paramProvider2) {
    firstProvider = paramProvider1;
    secondProvider = paramProvider2;
  }

  public static CartModelFactory create(final Provider paramProvider1,
      final Provider paramProvider2) {
    return new CartModelFactory(paramProvider1, paramProvider2);
  }

  public static OrderTracker newInstance(final CartModel paramCartModel,
      final ItemCallback paramItemCallback) {
    return new OrderTracker(paramCartModel, paramItemCallback);
  }

  @Override
  public OrderTracker get() {
    return newInstance((CartModel) firstProvider.get(), (ItemCallback) secondProvider.get());
  }
}
