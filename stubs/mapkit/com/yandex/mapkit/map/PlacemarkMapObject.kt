// Stand-in for Yandex MapKit (com.yandex.mapkit.map.PlacemarkMapObject): a point with its view.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider

class PlacemarkMapObject internal constructor(
    parent: MapObjectCollection,
    var geometry: Point,
    view: ViewProvider,
    style: IconStyle
) : MapObject(parent) {

    var view: ViewProvider = view
        private set
    var iconStyle: IconStyle = style
        private set

    fun setView(view: ViewProvider, style: IconStyle) {
        this.view = view
        this.iconStyle = style
    }
}
