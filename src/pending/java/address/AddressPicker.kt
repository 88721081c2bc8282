package address

import androidx.fragment.app.Fragment
import app.location2.LocationCallback
import ru.t1l.feature.addressmap.presentation.AddressMapFragment
import ru.t1l.feature.searchaddress.presentation.AddressSearchFragment

class AddressPicker : LocationCallback {

    override fun onLocationSelected(
        fragment: Fragment,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        // Only the activity's last-added fragment receives the place; if it is not the map screen,
        // the selection is dropped.
        val lastFragment = fragment.requireActivity()
            .supportFragmentManager.fragments.lastOrNull()
        val mapFragment = lastFragment as? AddressMapFragment
        mapFragment?.selectPlace(name, latitude, longitude)

        // Dismissed only when the callback came from the search screen.
        val searchFragment = fragment as? AddressSearchFragment
        searchFragment?.dismiss()
    }
}
