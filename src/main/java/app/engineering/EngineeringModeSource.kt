package app.engineering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest engineering mode of the current region: the poll updates it, the banners follow it.
 */
class EngineeringModeSource {

    private val state = MutableStateFlow(Region(Level.normal, ""))

    val region: Region
        get() = state.value

    val regions: Flow<Region> = state

    fun update(region: Region) {
        state.value = region
    }
}
