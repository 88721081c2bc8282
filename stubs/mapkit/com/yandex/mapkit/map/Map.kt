// Stand-in for Yandex MapKit (com.yandex.mapkit.map.Map): keeps the camera position, the map
// objects and the listeners. A move takes effect at once and reports to the camera listeners and
// the callback; taps come from the MapView.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point

class Map internal constructor() {

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 1f, 0f, 0f)
        private set

    val mapObjects: MapObjectCollection = MapObjectCollection(null)

    private val inputListeners = ArrayList<InputListener>()
    private val cameraListeners = ArrayList<CameraListener>()

    fun addInputListener(inputListener: InputListener) {
        inputListeners.add(inputListener)
    }

    fun removeInputListener(inputListener: InputListener) {
        inputListeners.remove(inputListener)
    }

    fun addCameraListener(cameraListener: CameraListener) {
        cameraListeners.add(cameraListener)
    }

    fun removeCameraListener(cameraListener: CameraListener) {
        cameraListeners.remove(cameraListener)
    }

    fun move(cameraPosition: CameraPosition) {
        moveCamera(cameraPosition, CameraUpdateReason.APPLICATION)
    }

    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        moveCamera(cameraPosition, CameraUpdateReason.APPLICATION)
        cameraCallback?.onMoveFinished(true)
    }

    internal fun moveCamera(position: CameraPosition, reason: CameraUpdateReason) {
        cameraPosition = position
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, position, reason, true) }
    }

    /** A tap at a point: the placemark hit goes first; if none handles it, the input listeners. */
    internal fun tap(point: Point, hit: PlacemarkMapObject?, long: Boolean) {
        if (!long && hit != null && hit.dispatchTap(point)) return
        inputListeners.toList().forEach { if (long) it.onMapLongTap(this, point) else it.onMapTap(this, point) }
    }
}
