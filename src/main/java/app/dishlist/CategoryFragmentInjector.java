package app.dishlist;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;
import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.dishlist.ui.category.CategoryFragment;

/**
 * Each method writes one fragment field directly. The fields sit in another package, so they must
 * stay public. Null is not checked.
 */
public abstract class CategoryFragmentInjector {
    /**
     * Inject presenter.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectPresenter(CategoryFragment instance,
                                       ErrorModel value) {
        // The ErrorModel is stored in errorModel.
        instance.errorModel = value;
    }

    /**
     * Inject view model factory.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectViewModelFactory(CategoryFragment instance,
                                              ViewModelProvider.Factory value) {
        instance.factory = value;
    }

    /**
     * Inject router.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectRouter(CategoryFragment instance,
                                    DispatchingAndroidInjector value) {
        instance.injector = value;
    }
}
