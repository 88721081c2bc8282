/*
 * Holds the start banners and a bannersWait value deserialized alongside them.
 */
package ru.t1l.feature.splashscreen.domen

import androidx.annotation.Keep

@Keep
data class StartBannerData(val bannersWait: Long, val banners: List<StartBanner>)
