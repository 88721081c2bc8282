/*
 * Creates a new OrderSubmitter on every get() call from five values taken from providers at that
 * moment: order data, a String, a CartModel, a BasketCheckoutRepository and an OrderDataStorage.
 * The static create only captures the providers, and the static newInstance holds the single
 * constructor call that both paths use, so any change to OrderSubmitter's parameters is made
 * there.
 */
package app.checkout.di;

import app.basket2.CartModel;

import basket.BasketCheckoutRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.basket.checkout.domen.OrderData;
import ru.t1l.feature.basket.checkout.domen.OrderDataStorage;

public final class CheckoutViewModelFactory implements Factory {
  private final Provider<OrderData> orderDataProvider;

  /**
   * Whatever String this provider yields becomes OrderSubmitter's second argument; nothing here
   * checks its value or whether it is null.
   */
  private final Provider<String> stringProvider;

  private final Provider<CartModel> navigatorProvider;

  private final Provider<BasketCheckoutRepository> analyticsProvider;

  private final Provider<OrderDataStorage> storageProvider;

  public CheckoutViewModelFactory(Provider<OrderData> orderDataProvider,
      Provider<String> stringProvider, Provider<CartModel> navigatorProvider,
      Provider<BasketCheckoutRepository> analyticsProvider,
      Provider<OrderDataStorage> storageProvider) {
    this.orderDataProvider = orderDataProvider;
    this.stringProvider = stringProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OrderSubmitter get() {
    // The provider values are passed in declaration order, which must match OrderSubmitter's
    // parameter order because none of the five types overlap only by accident of naming.
    return newInstance(orderDataProvider.get(), stringProvider.get(), navigatorProvider.get(), analyticsProvider.get(), storageProvider.get());
  }

  public static CheckoutViewModelFactory create(Provider<OrderData> orderDataProvider,
      Provider<String> stringProvider, Provider<CartModel> navigatorProvider,
      Provider<BasketCheckoutRepository> analyticsProvider,
      Provider<OrderDataStorage> storageProvider) {
    return new CheckoutViewModelFactory(orderDataProvider, stringProvider, navigatorProvider, analyticsProvider, storageProvider);
  }

  public static OrderSubmitter newInstance(OrderData orderData, String string, CartModel navigator,
      BasketCheckoutRepository analytics, OrderDataStorage storage) {
    return new OrderSubmitter(orderData, string, navigator, analytics, storage);
  }
}
