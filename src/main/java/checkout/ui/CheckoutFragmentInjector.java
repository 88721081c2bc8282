package checkout.ui;

import androidx.lifecycle.ViewModelProvider;
import app.menu.OnMenuItemSelectedListener;
import error.ErrorModel;
import navigator.Navigator;
import ru.t1l.feature.basket.checkout.ui.BasketFragment;

/**
 * Each method writes one public field of the checkout fragment.
 */
public abstract class CheckoutFragmentInjector {
  public static void injectViewModelFactory(BasketFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSlotPicker(BasketFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectErrorModel(BasketFragment instance, ErrorModel errorModel) {
    instance.errorModel = errorModel;
  }

  public static void injectMenuListener(BasketFragment instance, OnMenuItemSelectedListener router) {
    instance.router = router;
  }
}
