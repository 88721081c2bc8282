/*
 * Dagger injector interface whose nested Builder is an AndroidInjector factory for it.
 */
package app.login2;

import dagger.android.AndroidInjector;

public interface CodeComponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {}
}
