package app.info.injection;

import router.EventRouter;

import ru.t1l.feature.info.presentation.InfoActivity;

public abstract class InfoActivityInjector {

  /**
   * Writes the field directly, so InfoActivity.injector must stay visible here.
   */
  public static void injectPresenter(final InfoActivity fragment, final EventRouter router) {
    fragment.injector = router;
  }
}
