// Stand-in for Yandex MapKit (com.yandex.mapkit.map.IconStyle): the style values are kept.
package com.yandex.mapkit.map

import android.graphics.PointF

class IconStyle {
    var anchor: PointF? = null
        private set
    var rotationType: RotationType? = null
        private set
    var flat: Boolean? = null
        private set
    var zIndex: Float? = null
        private set

    fun setAnchor(anchor: PointF?): IconStyle = apply { this.anchor = anchor }

    fun setRotationType(rotationType: RotationType?): IconStyle = apply { this.rotationType = rotationType }

    fun setFlat(flat: Boolean?): IconStyle = apply { this.flat = flat }

    fun setZIndex(zIndex: Float?): IconStyle = apply { this.zIndex = zIndex }
}
