/*
 * Holds an address result: an optional name and time, and a wrong-region flag.
 */
package app.location

data class AddressModel (
    val name: String? = null,
    val time: Int? = null,
    val wrongRegion: Boolean = false
)
