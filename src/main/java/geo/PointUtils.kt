/*
 * Converts region points to map points and compares map points by exact coordinate equality.
 */
package geo

import app.data.region.GeoPoint
import com.yandex.mapkit.geometry.Point

fun GeoPoint.toPoint(): Point = Point(latitude, longitude)
infix fun Point.isSamePoint(point: Point) = this.latitude == point.latitude && this.longitude == point.longitude
