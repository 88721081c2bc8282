// Stand-in for the UserX SDK's pro.userx.TouchRecord (not served here): one recorded event, a
// redraw request or a touch with its gesture, view and points.
package pro.userx

import app.tracking.GestureType
import app.tracking.NativeViewInfo

class TouchRecord @JvmOverloads constructor(
    private val type: EventType,
    private val timestamp: Long,
    private val gestureType: GestureType? = null,
    private val nativeViewInfo: NativeViewInfo? = null,
    private val touchStream: TouchStream? = null
) {
    /** The points of a touch, oldest first. */
    class TouchStream(private var points: List<*>?) {
        fun hasPoints() = !points.isNullOrEmpty()
        fun getPoints() = points
        fun setPoints(points: List<*>?) {
            this.points = points
        }
    }

    fun getType() = type
    fun getTimestamp() = timestamp
    fun getGestureType() = gestureType
    fun getNativeViewInfo() = nativeViewInfo
    fun getTouchStream() = touchStream
}
