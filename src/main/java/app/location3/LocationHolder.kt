/*
 * Sealed holder of an optional AddressInfo; WithDefault, unlike Simple, can be built without one,
 * which gives null.
 */
package app.location3

import app.data.region.AddressInfo

@Suppress("unused")
sealed class LocationHolder(private val location: AddressInfo?) {

    class Simple(
        location: AddressInfo?
    ) : LocationHolder(location)

    class WithDefault(
        location: AddressInfo? = null
    ) : LocationHolder(location)
}
