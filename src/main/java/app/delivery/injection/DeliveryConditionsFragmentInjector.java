package app.delivery.injection;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;

import navigation.DeliveryNavigator;

import ru.t1l.feature.delivery.ui.DeliveryConditionsFragment;

/** Injector of dependencies to {@link DeliveryConditionsFragment}.*/
public abstract class DeliveryConditionsFragmentInjector {

  /** Injects the error model. */
  public static void injectPresenter(
          DeliveryConditionsFragment instance, ErrorModel presenter
  ) {
    // Each injector writes its field directly, with no check, so it must run before the fragment
    // first reads that field.
    instance.errorModel = presenter;
  }

  /** Injects the factory of the fragment's view model. */
  public static void injectViewModelFactory(
          DeliveryConditionsFragment instance, ViewModelProvider.Factory factory
  ) {
    instance.factory = factory;
  }

  /** Injects the fragment's navigator. */
  public static void injectNavigator(
          DeliveryConditionsFragment instance, DeliveryNavigator navigator
  ) {
    instance.navigator = navigator;
  }
}
