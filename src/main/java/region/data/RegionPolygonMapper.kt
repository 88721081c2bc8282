/*
 * Converts an area fragment from the GraphQL response into an Area, turning its point lists into
 * GeoPoints and a null note into an empty string.
 */
package region.data

import app.data.region.Area
import app.data.region.GeoPoint
import app.apollo.fragments.AreaFields

object RegionPolygonMapper {

    fun toArea(fields: AreaFields): Area {
        return Area(
            id = fields.id,
            name = fields.name,
            note = fields.note.orEmpty(),
            isStop = fields.isStop,
            points = fields.points.mapNotNull {
                // Each point is read as [lat, lon]; a point missing either index is dropped, while
                // any extra values are ignored.
                val lat = it.getOrNull(0)
                val lon = it.getOrNull(1)
                if (lat == null || lon == null) null else GeoPoint(lat, lon)
            },
            time = fields.time
        )
    }
}
