/*
 * Gson-mapped in-app segmentation response carrying an optional segmentation and segment.
 */
package app.galvenor.dto

import com.google.gson.annotations.SerializedName

data class CustomerSegmentationInAppResponse(
    @SerializedName("segmentation")
    val segmentation: Segmentation?,
    @SerializedName("segment")
    val segment: Segment?,


)
