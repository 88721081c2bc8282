package app.region4

import app.data.region.Region

/**
 * Регион в списке с признаком выбора.
 */
data class RegionModel(
    val region: Region,
    var isSelected: Boolean
)
