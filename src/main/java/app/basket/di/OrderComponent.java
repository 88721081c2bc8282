/*
 * Dagger Android injector component with a nested factory interface that creates it.
 */
package app.basket.di;

import dagger.android.AndroidInjector;

public interface OrderComponent extends AndroidInjector {

    interface OrderComponentBuilder extends AndroidInjector.Factory {
    }
}
