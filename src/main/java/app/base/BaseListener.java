/*
 * Marker types that reuse Dagger's AndroidInjector and its Factory unchanged.
 */
package app.base;

import dagger.android.AndroidInjector;

public interface BaseListener extends AndroidInjector {

    interface Callback extends AndroidInjector.Factory {
    }
}
