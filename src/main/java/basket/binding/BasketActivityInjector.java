/*
 * Static setters that fill one BasketActivity field each; the target comes from the body, not the
 * method name: injectViewModelFactory sets navigator, injectDispatcher sets handler and
 * injectPresenter sets injector.
 */
package basket.binding;

import app.activityresult.ActivityResultHandler;

import dagger.android.DispatchingAndroidInjector;

import navigation2.ScreenRouter;

import ru.t1l.feature.basket.ui.BasketActivity;

public abstract class BasketActivityInjector {

  public static void injectViewModelFactory(BasketActivity instance,
                                            ScreenRouter screenRouter) {
    instance.navigator = screenRouter;
  }


  public static void injectDispatcher(BasketActivity instance,
                                      ActivityResultHandler activityResultHandler) {
    instance.handler = activityResultHandler;
  }

  public static void injectPresenter(BasketActivity instance,
                                     DispatchingAndroidInjector eventRouter) {
    instance.injector = eventRouter;
  }

}
