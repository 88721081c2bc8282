/*
 * Interface extending AndroidInjector, with a nested Listener extending AndroidInjector.Factory.
 */
package contracts;

import dagger.android.AndroidInjector;

public interface ScreenContract extends AndroidInjector {

  interface Listener extends AndroidInjector.Factory {
  }
}
