/*
 * Injector interface with an empty nested AndroidInjector.Factory subinterface.
 */
package components;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector {

    public interface AppSubComponent extends AndroidInjector.Factory {


    }
}
