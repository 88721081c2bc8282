/*
 * Raw AndroidInjector interface with an empty nested AndroidInjector.Factory subinterface.
 */
package dependencies;

import dagger.android.AndroidInjector;

public interface SettingsModule extends AndroidInjector {

    public interface SettingsSubModule extends AndroidInjector.Factory {


    }
}
