/*
 * Static members-injection helpers that each write one dependency into a field of a
 * RestaurantMapFragment. Those fields must therefore be public, and each stays unset until its
 * method runs. injectPresenter fills errorModel and injectNavigator fills mapFactory.
 */
package app.res.consts;

import androidx.lifecycle.ViewModelProvider;

import map.MapFactory;
import error.ErrorModel;
import ru.t1l.feature.restaurantmap.RestaurantMapFragment;

public abstract class RestaurantMapInjector {
  
  public static void injectPresenter(final RestaurantMapFragment instance,
      final ErrorModel model) {
    instance.errorModel = model;
  }
  
  public static void injectViewModelFactory(final RestaurantMapFragment instance,
      final ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
  
  public static void injectNavigator(final RestaurantMapFragment instance,
      final MapFactory menuMapFactory) {
    instance.mapFactory = menuMapFactory;
  }
}
