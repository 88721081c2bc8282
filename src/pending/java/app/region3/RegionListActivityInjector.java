package app.region3;

import n9.e_2;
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
                                    e_2 value) {
        instance.injector = value;
    }
}
