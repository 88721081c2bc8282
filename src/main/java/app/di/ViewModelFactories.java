/*
 * Supplies a ViewModelProvider.Factory that the given module builds from the map. Dagger's
 * checkNotNull throws instead of returning a null factory.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelFactories implements Factory {
  public static ViewModelProvider.Factory createFactory(ViewModelFactoryProvider module,
      Map map) {
    return (ViewModelProvider.Factory) Preconditions.checkNotNull(module.createFactory(map));
  }
}
