/*
 * Gson model holding one promo image URL at 405x293, in PNG and in WebP.
 */
package ru.t1l.feature.splashscreen.domen

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Promo(
    @SerializedName("405x293/png")
    val png405x293: String,
    @SerializedName("405x293/webp")
    val webp405x293: String,
)
