/*
 * Converts a region fragment into a Region, checking bounds, picking the chat setting and falling
 * back to defaults for missing values.
 */
package region.data

import app.data.region.GeoPoint
import app.data.region.Region
import app.apollo.fragments.RegionFields

object RegionResponseMapper {

    fun toRegion(fields: RegionFields): Region {
        // Null corners are dropped first, so [[1.0, 2.0], null, [3.0, 4.0]] still yields two valid
        // corners.
        val bounds = fields.bounds
            ?.mapNotNull { point -> point?.map(Double::toDouble) }
            .orEmpty()

        // Bounds are only used when they hold exactly two [lat, lon] corner pairs.
        val parsedBounds = if (bounds.size == 2 && bounds[0].size == 2 && bounds[1].size == 2) {
            Region.Bounds(
                leftBottom = GeoPoint(bounds[0][0], bounds[0][1]),
                rightTop = GeoPoint(bounds[1][0], bounds[1][1]),
            )
        } else {
            null
        }

        // Only the first chat_visible variable counts; chat is enabled when its value is "true" in
        // any letter case, so a missing variable disables it.
        val chatVisibleValue = fields.variables.firstOrNull { it?.variable == "chat_visible" }?.value.orEmpty()

        // Missing phones give an empty string and a missing center falls back to 0.0, 0.0.
        return Region(
            id = fields.id,
            name = fields.name,
            phone = fields.phones.firstOrNull().orEmpty(),
            latitude = fields.center?.latitude ?: .0,
            longitude = fields.center?.longitude ?: .0,
            bounds = parsedBounds,
            settings = Region.Settings(
                isChatEnabled = chatVisibleValue.equals("true", ignoreCase = true),
            ),
            domain = fields.domain,
        )
    }
}
