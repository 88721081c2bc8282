/*
 * Factory that builds a BasketCheckoutViewModel from order data and a BasketCheckoutRepository.
 * get() reads orderDataProvider and gatewayProvider once each and passes them to newInstance.
 * Because newInstance is static, callers can also construct the view model without providers.
 */
package app.deletecard;

import javax.inject.Provider;

import basket.BasketCheckoutRepository;
import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class CheckoutFactory implements dagger.internal.Factory<BasketCheckoutViewModel> {
  private final Provider<OrderData> orderDataProvider;

  private final Provider<BasketCheckoutRepository> gatewayProvider;

  public CheckoutFactory(
      Provider<OrderData> orderDataProvider, Provider<BasketCheckoutRepository> gatewayProvider) {
    this.orderDataProvider = orderDataProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static CheckoutFactory create(
      Provider<OrderData> orderDataProvider, Provider<BasketCheckoutRepository> gatewayProvider) {
    return new CheckoutFactory(orderDataProvider, gatewayProvider);
  }

  public static BasketCheckoutViewModel newInstance(
      OrderData orderData, BasketCheckoutRepository checkoutRepository) {
    return new BasketCheckoutViewModel(orderData, checkoutRepository);
  }

  @Override
  public BasketCheckoutViewModel get() {
    // Each call performs a fresh OrderData lookup and returns a new view model.
    return newInstance(orderDataProvider.get(), gatewayProvider.get());
  }
}
