package app.dish3;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;
import ru.t1l.feature.dish.ui.DishFragment;

/**
 * Static setters that write straight into the fragment's fields.
 */
public abstract class DishFragmentInjector {
    public static void injectViewModelFactory(DishFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public static void injectErrorModel(DishFragment instance, ErrorModel errorModel) {
        instance.errorModel = errorModel;
    }
}
