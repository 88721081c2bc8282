/*
 * Restores a Region from the "prefs" shared preferences once, at construction, and writes it back
 * whenever a new one is set. Doubles are stored as raw long bits, so reading decodes them with
 * longBitsToDouble and writing encodes them with toRawBits. isValid is true only after a complete
 * stored region has loaded or after setRegion has run. Otherwise region stays at
 * Region.getDefault().
 */
package api.factory

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import app.data.region.GeoPoint
import app.data.region.Region
import app.data.region.Region.Bounds as Bounds2
import app.data.region.Region.Settings as Settings2

class RegionPreferences(
    private val context: Context
) {

    /**
     * This is replaced only by the init block or by setRegion, which keeps it matched to what is
     * in storage.
     */
    var region: Region = Region.getDefault()
        private set
    var isValid = false
        private set

    init {
        val prefs = context.getSharedPreferences("prefs", MODE_PRIVATE)
        // If the key holds a value of another type, getString can throw, and that case is treated
        // the same as a missing id.
        val regionId = try {
            prefs.getString("region_id", "")
        } catch (e: Exception) {
            ""
        }
        val regionName = prefs.getString("region_name", "")
        val regionPhone = prefs.getString("region_phone", "")
        // A missing key gives 0L, which decodes to 0.0, and the check below rejects that value.
        val latitude = java.lang.Double.longBitsToDouble(prefs.getLong("region_latitude", 0))
        val longitude = java.lang.Double.longBitsToDouble(prefs.getLong("region_longitude", 0))
        val regionDomain = prefs.getString("region_domain", "") ?: ""
        // Latitude and longitude must both be above zero. For example, a stored longitude of -3.7
        // leaves isValid false and region at its default.
        if (!regionId.isNullOrBlank()
            && !regionName.isNullOrBlank()
            && !regionPhone.isNullOrBlank()
            && latitude > 0
            && longitude > 0
        ) {
            val bottomLatitude = prefs.getLong("region_left_bottom_lat", 0)
            val bottomLongitude = prefs.getLong("region_left_bottom_lng", 0)
            val topLatitude = prefs.getLong("region_right_top_lat", 0)
            val topLongitude = prefs.getLong("region_right_top_lng", 0)
            val chatEnabled = prefs.getBoolean("chat_enabled", false)
            // The bounds are restored only if all four raw-bit values are positive longs. A
            // negative coordinate has its sign bit set, so its long is negative. If any corner is
            // missing or negative, the bounds become null.
            val bounds = if (bottomLatitude > 0 && bottomLongitude > 0 && topLatitude > 0 && topLongitude > 0)
                Bounds2(
                    GeoPoint(
                        java.lang.Double.longBitsToDouble(bottomLatitude),
                        java.lang.Double.longBitsToDouble(bottomLongitude),
                    ),
                    GeoPoint(
                        java.lang.Double.longBitsToDouble(topLatitude),
                        java.lang.Double.longBitsToDouble(topLongitude),
                    )
                )
            else null
            this.region = Region(
                id = regionId,
                name = regionName,
                phone = regionPhone,
                latitude = latitude,
                longitude = longitude,
                bounds = bounds,
                settings = Settings2(chatEnabled),
                domain = regionDomain,
            )
            this.isValid = true
        } else {
            // Here region keeps the value it started with, which is Region.getDefault().
            isValid = false
        }
    }

    /**
     * The keys and encodings written here must match the ones read in init, or a later load will
     * fail its checks.
     */
    private fun saveRegion(region: Region) {
        val prefs = context.getSharedPreferences("prefs", MODE_PRIVATE)
        prefs.edit {
            putString("region_name", region.name)
            putString("region_id", region.id)
            putString("region_phone", region.phone)
            putString("region_domain", region.domain)
            putBoolean("chat_enabled", region.settings.isChatEnabled)
            putLong("region_latitude", region.latitude.toRawBits())
            putLong("region_longitude", region.longitude.toRawBits())
            // A missing corner is removed so that a later load does not combine stale corner
            // values with the new region.
            region.bounds?.leftBottom?.let { putLong("region_left_bottom_lat", it.latitude.toRawBits()) } ?: remove("region_left_bottom_lat")
            region.bounds?.leftBottom?.let { putLong("region_left_bottom_lng", it.longitude.toRawBits()) } ?: remove("region_left_bottom_lng")
            region.bounds?.rightTop?.let { putLong("region_right_top_lat", it.latitude.toRawBits()) } ?: remove("region_right_top_lat")
            region.bounds?.rightTop?.let { putLong("region_right_top_lng", it.longitude.toRawBits()) } ?: remove("region_right_top_lng")
        }
    }

    /**
     * The in-memory state is updated first and then persisted. The androidx edit block applies
     * asynchronously unless commit is requested.
     */
    fun setRegion(value: Region) {
        this.region = value
        this.isValid = true
        saveRegion(value)
    }

    companion object
}
