// Stand-in for Yandex MapKit (com.yandex.mapkit.map.CameraUpdateReason).
package com.yandex.mapkit.map

enum class CameraUpdateReason { GESTURES, APPLICATION }
