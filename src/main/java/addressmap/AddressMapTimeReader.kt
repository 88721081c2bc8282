/*
 * Reads a Long time value from the fragment's argument bundle, falling back to zero when it is
 * missing.
 */
package addressmap

import ru.t1l.feature.addressmap.presentation.AddressMapFragment

class AddressMapTimeReader {
    fun getTime(fragment: AddressMapFragment): Long {
        return fragment.arguments?.getLong("ru.t1l.feature.address_map.time") ?: 0
    }
}
