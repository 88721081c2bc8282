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
        // The map screen receives the place; the search sheet itself is the last fragment added,
        // so the map is looked up by type. Without a map screen the selection is dropped.
        val lastFragment = fragment.requireActivity()
            .supportFragmentManager.fragments.lastOrNull { it is AddressMapFragment }
        val mapFragment = lastFragment as? AddressMapFragment
        mapFragment?.selectPlace(name, latitude, longitude)

        // Dismissed only when the callback came from the search screen.
        val searchFragment = fragment as? AddressSearchFragment
        searchFragment?.dismiss()
    }
}
