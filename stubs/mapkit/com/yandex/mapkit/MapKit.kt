// Stand-in for Yandex MapKit (com.yandex.mapkit.MapKit): the started state only.
package com.yandex.mapkit

import android.content.Context

class MapKit internal constructor(val context: Context) {

    var isStarted = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }
}
