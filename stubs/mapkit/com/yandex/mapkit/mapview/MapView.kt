// Stand-in for Yandex MapKit (com.yandex.mapkit.mapview.MapView): a plain View over a stand-in Map.
// A drag moves the camera (as a gesture) and a tap goes to the placemark under it or to the map,
// with a Web-Mercator scale of 256 * 2^zoom pixels around the globe.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.pow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val map: Map = Map()

    var isStarted = false
        private set

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    fun onMemoryWarning() = Unit

    private fun pixelsPerDegree(): Double = 256.0 * 2.0.pow(map.cameraPosition.zoom.toDouble()) / 360.0

    /** The geographic point under a view pixel. */
    fun screenToWorld(x: Float, y: Float): Point {
        val target = map.cameraPosition.target
        val scale = pixelsPerDegree()
        return Point(target.latitude - (y - height / 2f) / scale, target.longitude + (x - width / 2f) / scale)
    }

    /** The view pixel of a geographic point. */
    fun worldToScreen(point: Point): FloatArray {
        val target = map.cameraPosition.target
        val scale = pixelsPerDegree()
        return floatArrayOf(
            (width / 2f + (point.longitude - target.longitude) * scale).toFloat(),
            (height / 2f - (point.latitude - target.latitude) * scale).toFloat()
        )
    }

    private fun placemarkAt(x: Float, y: Float): PlacemarkMapObject? {
        val radius = 24f * resources.displayMetrics.density
        return map.mapObjects.placemarks()
            .map { it to worldToScreen(it.geometry) }
            .filter { (_, p) -> hypot(p[0] - x, p[1] - y) <= radius }
            .minByOrNull { (_, p) -> hypot(p[0] - x, p[1] - y) }?.first
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y; dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) + abs(event.y - downY) > 8f) dragged = true
                if (dragged) {
                    val scale = pixelsPerDegree()
                    val position = map.cameraPosition
                    val target = Point(
                        position.target.latitude + (event.y - lastY) / scale,
                        position.target.longitude - (event.x - lastX) / scale
                    )
                    map.moveCamera(position.copy(target = target), CameraUpdateReason.GESTURES)
                    lastX = event.x; lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragged) {
                    val long = event.eventTime - event.downTime > 500
                    map.tap(screenToWorld(event.x, event.y), placemarkAt(event.x, event.y), long)
                    performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
