package app.region3;

import androidx.lifecycle.ViewModelProvider;

import error.ErrorModel;
import regionnavigation.RegionNavigator;
import ru.t1l.feature.region.presentation.RegionListFragment;

/**
 * Each method writes one fragment field directly. The fields are in another package, so they must
 * stay public. Null passes unchecked.
 */
public abstract class RegionListFragmentInjector {
    /**
     * Inject presenter.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectPresenter(RegionListFragment instance,
                                       ErrorModel value) {
        instance.errorModel = value;
    }

    /**
     * Inject view model factory.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectViewModelFactory(RegionListFragment instance,
                                              ViewModelProvider.Factory value) {
        instance.factory = value;
    }

    /**
     * Inject navigator.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectNavigator(RegionListFragment instance,
                                       RegionNavigator value) {
        instance.navigator = value;
    }
}
