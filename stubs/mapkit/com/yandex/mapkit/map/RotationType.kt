// Stand-in for Yandex MapKit (com.yandex.mapkit.map.RotationType).
package com.yandex.mapkit.map

enum class RotationType { NO_ROTATION, ROTATE }
