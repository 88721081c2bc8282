// Stand-in for Yandex MapKit (com.yandex.mapkit.map.CameraListener).
package com.yandex.mapkit.map

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}
