package info;

import n9.e_2;

import ru.t1l.info.AdditionalInfoActivity;

public abstract class InfoActivityBinder {
  /**
   * Assigns the router directly to the activity's field, replacing any value already there.
   */
  public static void setInfo(AdditionalInfoActivity activity, e_2 router) {
    activity.injector = router;
  }
}
