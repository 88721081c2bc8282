/*
 * Publishes the engineering-mode region as display text through LiveData. The first value comes
 * from the source's current region. After that, each region from the regions flow replaces it,
 * collected in viewModelScope until the model is cleared. Both paths go through toUiState, so the
 * level-to-text mapping stays in one place.
 */
package app.engineering2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.engineering.EngineeringModeSource
import app.engineering.Level
import app.engineering.Region
import kotlinx.coroutines.launch
import text.Text2

class EngineeringModeViewModel(
    private val engineeringModeSource: EngineeringModeSource,
) : ViewModel() {
    private val mutableState = MutableLiveData<Text2>(toUiState(engineeringModeSource.region))
    val state: LiveData<Text2> = mutableState

    init {
        viewModelScope.launch {
            engineeringModeSource.regions.collect { region ->
                mutableState.value = toUiState(region)
            }
        }
    }

    /**
     * Normal gives empty text, warning static text and alert plain text, so only the two raised
     * levels show the region's text.
     */
    private fun toUiState(region: Region): Text2 =
        when (region.level) {
            Level.normal -> Text2.EmptyText()
            Level.warning -> Text2.StaticText(region.text)
            Level.alert -> Text2.PlainText(region.text)
        }
}
