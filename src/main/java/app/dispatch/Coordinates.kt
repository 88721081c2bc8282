package app.dispatch

import kotlin.math.abs

/**
 * A point picked on the map or reported by the location service, in degrees.
 */
data class Coordinates(val latitude: Double, val longitude: Double) {

    /**
     * True when [other] lies within about ten metres (1e-4 degrees) on both axes.
     */
    fun isNear(other: Coordinates): Boolean =
        abs(latitude - other.latitude) < NEAR_DEGREES && abs(longitude - other.longitude) < NEAR_DEGREES

    private companion object {
        const val NEAR_DEGREES = 1e-4
    }
}
