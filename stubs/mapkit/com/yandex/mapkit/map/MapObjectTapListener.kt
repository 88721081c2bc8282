// Stand-in for Yandex MapKit (com.yandex.mapkit.map.MapObjectTapListener).
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}
