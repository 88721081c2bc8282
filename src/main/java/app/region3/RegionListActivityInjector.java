package app.region3;

import dagger.android.DispatchingAndroidInjector;
import ru.t1l.feature.region.presentation.RegionListActivity;

/**
 * Writes the activity field directly, so it must stay public. Null is not checked.
 */
public abstract class RegionListActivityInjector {
    /**
     * Inject injector.
     *
     * @param instance the instance
     * @param value    the value
     */
    public static void injectRouter(RegionListActivity instance,
                                    DispatchingAndroidInjector value) {
        instance.injector = value;
    }
}
