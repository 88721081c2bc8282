/*
 * Gson model of one start banner: show window, duration, background, optional promo and text; JSON
 * "mobileOnly" fills isMobile.
 */
package ru.t1l.feature.splashscreen.domen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StartBanner(
    val start: Long,
    val end: Long,
    @SerializedName(value = "mobileOnly")
    val isMobile: Boolean,
    val duration: Long,
    val background: Background,
    val promo: Promo?,
    val text: Text?,
)
