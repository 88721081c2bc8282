/*
 * Injection helper that stores the given DispatchingAndroidInjector in the activity's injector
 * field.
 */
package info;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.info.AdditionalInfoActivity;

public abstract class InfoActivityBinder {
  public static void setInfo(AdditionalInfoActivity activity, DispatchingAndroidInjector router) {
    activity.injector = router;
  }
}
