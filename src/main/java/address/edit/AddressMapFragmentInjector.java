/*
 * Static setters for an AddressMapFragment: each writes the passed object straight into one field
 * of the given fragment, with no checks, so a null argument leaves that field null. Callers run
 * them on a fragment instance before it reads those fields.
 */
package address.edit;

import app.fragments.FragmentListener;
import app.location.LocationProvider;
import map.MapFactory;

import androidx.lifecycle.ViewModelProvider;

import ru.t1l.feature.addressmap.presentation.AddressMapFragment;

/**
 * Abstract, and it has only static members, so it cannot be instantiated directly.
 */
public abstract class AddressMapFragmentInjector {

    public static void injectViewModelFactory(AddressMapFragment thisInstance, ViewModelProvider.Factory factory) {
        thisInstance.factory = factory;
    }

    public static void injectRouter(AddressMapFragment thisInstance, LocationProvider locationService) {
        thisInstance.locationService = locationService;
    }

    public static void injectNavigator(AddressMapFragment thisInstance, MapFactory mapFactory) {
        thisInstance.mapFactory = mapFactory;
    }

    public static void injectPresenter(AddressMapFragment thisInstance, FragmentListener navigator) {
        thisInstance.navigator = navigator;
    }
}
