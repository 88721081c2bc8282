/*
 * Injector contract whose nested Builder is an AndroidInjector.Factory, declaring nothing else.
 */
package app.dish5;

import dagger.android.AndroidInjector;

public interface DishSubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {
  }

}
