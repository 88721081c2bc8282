/*
 * Gson-mapped form holding an optional list of payload variants.
 */
package app.galvenor.dto

import cloud.galvenor.mobile_sdk.inapp.data.dto.PayloadDto
import com.google.gson.annotations.SerializedName

data class FormDto(
    @SerializedName("variants")
    val variants: List<PayloadDto>?
)
