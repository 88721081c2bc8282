/*
 * Gson model holding background image URLs, one for each size, density and format pair; the JSON
 * keys contain slashes and "@", so each field needs SerializedName.
 */
package ru.t1l.feature.splashscreen.domen

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Background(
    @SerializedName("604x960/jpeg") val jpeg604x960: String,
    @SerializedName("604x960/webp") val webp604x960: String,
    @SerializedName("604x960@2x/jpeg") val jpeg604x960x2x: String,
    @SerializedName("604x960@2x/webp") val webp604x960x2x: String,
    @SerializedName("1024x768/jpeg") val jpeg1024x768: String,
    @SerializedName("1024x768/webp") val webp1024x768: String,
    @SerializedName("1024x768@2x/jpeg") val jpeg1024x768x2x: String,
    @SerializedName("1024x768@2x/webp") val webp1024x768x2x: String,
    @SerializedName("1208x1920/jpeg") val jpeg1208x1920: String,
    @SerializedName("1208x1920/webp") val webp1208x1920: String,
    @SerializedName("2048x1536/jpeg") val jpeg2048x1536: String,
    @SerializedName("2048x1536/webp") val webp2048x1536: String,
)
