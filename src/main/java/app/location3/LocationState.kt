/*
 * Sealed state whose only case, Resolved, carries an address and its coordinates.
 */
package app.location3

@Suppress("unused")
sealed class LocationState {

    class Resolved(
        val address: String,
        val latitude: Double,
        val longitude: Double
    ) : LocationState()
}
