// Stand-in for Yandex MapKit (com.yandex.mapkit.map.MapObjectCollection): nested collections and
// placemarks, kept in the order they were added.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider

class MapObjectCollection internal constructor(parent: MapObjectCollection?) : MapObject(parent) {

    private val children = ArrayList<MapObject>()

    fun addCollection(): MapObjectCollection = MapObjectCollection(this).also { children.add(it) }

    fun addPlacemark(point: Point, view: ViewProvider, style: IconStyle): PlacemarkMapObject =
        PlacemarkMapObject(this, point, view, style).also { children.add(it) }

    fun remove(mapObject: MapObject) {
        children.remove(mapObject)
    }

    fun clear() {
        children.clear()
    }

    /** Every placemark in this collection and the nested ones. */
    fun placemarks(): List<PlacemarkMapObject> = children.flatMap {
        when (it) {
            is PlacemarkMapObject -> listOf(it)
            is MapObjectCollection -> it.placemarks()
            else -> emptyList()
        }
    }
}
