/*
 * Value for an area: polygon points, stop flag and time.
 */
package app.data.region

data class Area(
    val id: String,
    val name: String,
    val note: String,
    val isStop: Boolean,
    val points: List<GeoPoint>,
    val time: Int
)
