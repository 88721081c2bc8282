/*
 * Holds a resolved address with its parts; hasHouse checks for a house-type part.
 */
package app.data.region

data class AddressInfo(
    val name: String,
    val shortName: String,
    val type: String,
    val point: GeoPoint,
    val items: List<AddressInfoItem>
) {
    fun hasHouse(): Boolean =
        items.firstOrNull { it.type == "house" } != null
}
