// Stand-in for Yandex MapKit (com.yandex.mapkit.Animation): a camera animation's type and length.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
