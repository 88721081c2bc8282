/*
 * Dagger factory that creates a new PaymentViewModel on every get() from the OrderData supplied by
 * its single provider. The static provide() holds the construction and can be called without a
 * factory instance.
 */
package app.payment.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class OrderDataViewModelProvider implements Factory {
  private final Provider orderDataProvider;

  public OrderDataViewModelProvider(Provider orderDataProvider) {
    this.orderDataProvider = orderDataProvider;
  }

  @Override
  public PaymentViewModel get() {
    return provide((OrderData) orderDataProvider.get());
  }

  public static OrderDataViewModelProvider create(Provider orderDataProvider) {
    return new OrderDataViewModelProvider(orderDataProvider);
  }

  public static PaymentViewModel provide(OrderData orderData) {
    return new PaymentViewModel(orderData);
  }
}
