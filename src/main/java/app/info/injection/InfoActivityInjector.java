/*
 * Offers one static method that stores a DispatchingAndroidInjector into the injector field of a
 * given InfoActivity.
 */
package app.info.injection;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.info.presentation.InfoActivity;

public abstract class InfoActivityInjector {

  public static void injectPresenter(final InfoActivity fragment, final DispatchingAndroidInjector router) {
    fragment.injector = router;
  }
}
