package app.engineering

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest engineering mode: EngineeringModeRepository's poll updates it, the warning
 * banners read it. Starts as normal with no text.
 */
class EngineeringModeSource {

    private val state = MutableStateFlow(Region(Level.normal, ""))

    val region: Region
        get() = state.value

    val regions: StateFlow<Region> = state

    fun update(region: Region) {
        state.value = region
    }
}
