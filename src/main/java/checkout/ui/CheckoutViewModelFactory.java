package checkout.ui;

import app.basket2.BasketAddTracker;
import app.basket2.BasketView;
import app.basket2.CartModel;
import app.basket2.OrderTracker;
import app.basket2.ValueLoader;
import app.callback.ActionCallbacks;
import app.phone.PreferencesStore;
import authstore.TokenStore;
import basket.BasketCheckoutRepository;
import config.ConfigRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.t1l.feature.basket.checkout.domen.OrderData;
import ru.t1l.feature.basket.checkout.domen.OrderDataStorage;

/**
 * Builds a CheckoutViewModel; the thirteen providers come in the order of its constructor.
 */
public final class CheckoutViewModelFactory implements Factory {
  private final Provider[] providers;

  public CheckoutViewModelFactory(Provider... providers) {
    this.providers = providers;
  }

  public static CheckoutViewModelFactory create(Provider basket, Provider orderData, Provider repository,
      Provider fbToken, Provider tokenStore, Provider checkoutAnalytics, Provider addToCart,
      Provider removeFromCart, Provider addressRepository, Provider preferences, Provider authAnalytics,
      Provider createOrder, Provider orderDataStorage) {
    return new CheckoutViewModelFactory(basket, orderData, repository, fbToken, tokenStore, checkoutAnalytics,
        addToCart, removeFromCart, addressRepository, preferences, authAnalytics, createOrder, orderDataStorage);
  }

  @Override
  public CheckoutViewModel get() {
    Provider[] p = providers;
    return new CheckoutViewModel((CartModel) p[0].get(), (OrderData) p[1].get(),
        (BasketCheckoutRepository) p[2].get(), (String) p[3].get(), (TokenStore) p[4].get(),
        (BasketView) p[5].get(), (BasketAddTracker) p[6].get(), (OrderTracker) p[7].get(),
        (ConfigRepository) p[8].get(), (PreferencesStore) p[9].get(), (ActionCallbacks) p[10].get(),
        (ValueLoader) p[11].get(), (OrderDataStorage) p[12].get());
  }
}
