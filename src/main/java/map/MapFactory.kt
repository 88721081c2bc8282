package map

import android.content.Context

/**
 * Sets up the map SDK before a map screen shows (ru.talrolor.MapKitInitializer).
 */
interface MapFactory {
    fun initialize(context: Context)
}
