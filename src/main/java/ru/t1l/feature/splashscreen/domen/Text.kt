/*
 * Banner text artwork as PNG and WebP strings, read from slash-named 1420x836 JSON keys.
 */
package ru.t1l.feature.splashscreen.domen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Text(
    @SerializedName("1420x836/png")
    val png1420x836: String,
    @SerializedName("1420x836/webp")
    val webp1420x836: String,
)
