/*
 * Gson-mapped catalog product list response holding a processing status and an untyped item list,
 * both nullable.
 */
package app.galvenor.dto

import com.google.gson.annotations.SerializedName

open class CatalogProductListResponse(
    @SerializedName("processingStatus")
    val processingStatus: ProcessingStatus? = null,

    @SerializedName("items")
    val items: List<Any>? = null,
) {
    /**
     * Prints both fields, since this open class gets no generated toString.
     */
    override fun toString(): String {
        return "CatalogProductListResponse(" +
                "processingStatus=$processingStatus, " +
                "items=$items" +
                ")"
    }
}
