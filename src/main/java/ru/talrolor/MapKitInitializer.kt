/*
 * Sets the MapKit API key and initializes MapKitFactory once per instance; the initialized flag
 * makes every later call to initialize do nothing.
 */
package ru.talrolor

import android.content.Context

import map.MapFactory as SdkCore

import com.yandex.mapkit.MapKitFactory

class MapKitInitializer : SdkCore {
    private var initialized = false
    override fun initialize(context: Context) {
        if (!initialized) {
            initialized = true
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            MapKitFactory.initialize(context)
        }
    }

    companion object
}
