/*
 * Dagger AndroidInjector whose nested NavigatorCallback inherits AndroidInjector's Factory
 * contract unchanged.
 */
package app.nav;

import dagger.android.AndroidInjector;

public interface Navigator extends AndroidInjector {
  
  interface NavigatorCallback extends Factory {}
}
