// Stand-in for Yandex MapKit (com.yandex.mapkit.geometry.Point): a latitude/longitude pair.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)
