/*
 * Static helpers that assign dependencies directly to a PaymentSelectionFragment's fields: the
 * view model factory to factory, a DispatchingAndroidInjector to injector, and a FragmentListener
 * to navigator. Each helper writes only its own field, so they can run in any order.
 */
package app.payment.di;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.FragmentListener;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.checkout.paymentselection.presentation.PaymentSelectionFragment;

public abstract class PaymentSelectionFragmentInjector {
  public static void injectViewModelFactory(PaymentSelectionFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
  }

  public static void injectRouter(PaymentSelectionFragment instance, DispatchingAndroidInjector router) {
    instance.injector = router;
  }

  public static void injectCoordinator(PaymentSelectionFragment instance, FragmentListener navigator) {
    instance.navigator = navigator;
  }
}
