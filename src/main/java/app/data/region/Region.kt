/*
 * Holds a region's id, name, contact phone, centre coordinates, optional map bounds, feature
 * settings and domain; getDefault builds a fallback value.
 */
package app.data.region

data class Region(
    val id: String,
    val name: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val bounds: Bounds?,
    val settings: Settings,
    val domain: String
) {
    data class Bounds(val leftBottom: GeoPoint, val rightTop: GeoPoint)
    data class Settings(val isChatEnabled: Boolean)

    companion object {
        /**
         * Fallback with an empty phone, zero coordinates, no bounds and chat disabled; id and
         * domain share the same value.
         */
        fun getDefault(): Region {
            return Region(
                "spb",
                "Санкт-Петербург",
                "",
                0.0,
                0.0,
                null,
                Settings(false),
                "spb"
            )
        }
    }
}
