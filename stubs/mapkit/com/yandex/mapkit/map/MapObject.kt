// Stand-in for Yandex MapKit (com.yandex.mapkit.map.MapObject): user data and tap listeners.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

open class MapObject internal constructor(open val parent: MapObjectCollection?) {

    var userData: Any? = null

    internal val tapListeners = ArrayList<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        tapListeners.add(tapListener)
    }

    fun removeTapListener(tapListener: MapObjectTapListener) {
        tapListeners.remove(tapListener)
    }

    /** Offers a tap to the listeners, newest first, until one handles it. */
    internal fun dispatchTap(point: Point): Boolean = tapListeners.asReversed().toList().any { it.onMapObjectTap(this, point) }
}
