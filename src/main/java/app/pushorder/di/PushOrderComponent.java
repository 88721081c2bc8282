/*
 * Declares an AndroidInjector component whose nested Builder is an AndroidInjector.Factory.
 */
package app.pushorder.di;

import dagger.android.AndroidInjector;

/** PushOrder component */
public interface PushOrderComponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
