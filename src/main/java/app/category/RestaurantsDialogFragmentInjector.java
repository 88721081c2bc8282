/*
 * Static helpers that set dependencies directly on a RestaurantsDialogFragment's fields. Despite
 * its name, injectNavigator stores an ErrorModel in errorModel, and injectViewModelFactory sets
 * factory.
 */
package app.category;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;

import ru.t1l.feature.basket.restaurantlist.ui.RestaurantsDialogFragment;

public abstract class RestaurantsDialogFragmentInjector {
    public static void injectNavigator(RestaurantsDialogFragment instance, ErrorModel errorModel) {
        instance.errorModel = errorModel;
    }

    public static void injectViewModelFactory(RestaurantsDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
