/*
 * One named, typed component of an AddressInfo address.
 */
package app.data.region

data class AddressInfoItem(
    val name: String,
    val type: String
)
