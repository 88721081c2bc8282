/*
 * Member-injection helpers for ProfileFragment: one writes the ViewModelProvider.Factory into its
 * factory field, the other writes the ProfileCoordinator into its navigator field. Each sets a
 * single field, so they can be called in either order.
 */
package profile.inject;

import androidx.lifecycle.ViewModelProvider;

import coordinator.ProfileCoordinator;
import ru.t1l.feature.profile.ui.ProfileFragment;

public abstract class ProfileFragmentInjector {

    public static void injectViewModelFactory(ProfileFragment fragment,
                                              ViewModelProvider.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectCoordinator(ProfileFragment fragment,
                                         ProfileCoordinator coordinator) {
        fragment.navigator = coordinator;
    }
}
