/*
 * Dagger factory that builds a ShopBasketRepository from four providers: a RegionRepository, a
 * Retrier, an ApolloClient and OrderData. The constructor only stores the providers. Each get call
 * resolves all four and passes them through newInstance, so every call builds a new repository.
 */
package basket.checkout.factory;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import app.data.region.RegionRepository;
import app.retry.Retrier;
import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class CheckoutPresenterFactory implements Factory<ShopBasketRepository> {
  private final Provider<RegionRepository> apiProvider;

  private final Provider<Retrier> schedulerProvider;

  private final Provider<ApolloClient> routerProvider;

  private final Provider<OrderData> orderDataProvider;

  public CheckoutPresenterFactory(Provider<RegionRepository> apiProvider,
      Provider<Retrier> schedulerProvider, Provider<ApolloClient> routerProvider,
      Provider<OrderData> orderDataProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.routerProvider = routerProvider;
    this.orderDataProvider = orderDataProvider;
  }

  public static CheckoutPresenterFactory create(Provider<RegionRepository> apiProvider,
      Provider<Retrier> schedulerProvider, Provider<ApolloClient> routerProvider,
      Provider<OrderData> orderDataProvider) {
    return new CheckoutPresenterFactory(apiProvider, schedulerProvider, routerProvider, orderDataProvider); 
  }

  /**
   * Static entry point used by get, and callable directly with dependencies that are already
   * resolved. The argument order must match the ShopBasketRepository constructor:
   * RegionRepository, Retrier, ApolloClient, OrderData.
   */
  public static ShopBasketRepository newInstance(RegionRepository api, Retrier scheduler,
      ApolloClient router, OrderData orderData) {
    return new ShopBasketRepository(api, scheduler, router, orderData);
  }

  @Override
  public ShopBasketRepository get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), routerProvider.get(), orderDataProvider.get());
  }
}
