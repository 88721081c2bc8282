/*
 * A member-injection helper that stores the given DispatchingAndroidInjector in the activity's
 * injector field.
 */
package profile.inject;

import dagger.android.DispatchingAndroidInjector;

import ru.t1l.feature.profile.ui.ProfileActivity;

public abstract class ProfileActivityInjector {
    public static void injectNavigator(ProfileActivity activity, DispatchingAndroidInjector router) {
        activity.injector = router;
    }
}
