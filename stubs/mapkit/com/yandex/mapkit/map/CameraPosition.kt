// Stand-in for Yandex MapKit (com.yandex.mapkit.map.CameraPosition).
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
