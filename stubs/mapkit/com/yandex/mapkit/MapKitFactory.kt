// Stand-in for Yandex MapKit (com.yandex.mapkit), which is not served: only the members the app
// calls. The map service itself is absent; the key and the context are kept, start/stop are counted.
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {

    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit(context.applicationContext)
    }

    /** Like MapKit, it must be initialized first. */
    @JvmStatic
    fun getInstance(): MapKit =
        instance ?: throw IllegalStateException("MapKitFactory.initialize() was not called")
}
