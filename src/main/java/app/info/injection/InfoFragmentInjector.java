/*
 * Offers static setters that store a ViewModelProvider.Factory and a NavigationCallbacks into an
 * InfoFragment's factory and navigator fields. Each call sets one field and does not depend on the
 * other.
 */
package app.info.injection;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.NavigationCallbacks;

import ru.t1l.feature.info.presentation.InfoFragment;

public abstract class InfoFragmentInjector {

  public static void injectViewModelFactory(final InfoFragment fragment, final ViewModelProvider.Factory factory) {
    fragment.factory = factory;
  }

  public static void injectRouter(final InfoFragment fragment, final NavigationCallbacks router) {
    fragment.navigator = router;
  }
}
