/*
 * Injector contract whose nested Builder is an AndroidInjector.Factory, declaring nothing else.
 */
package screen.contract;

import dagger.android.AndroidInjector;

public interface ScreenComponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {

  }

}
