/*
 * Gson model of asset metadata; every parameter has a default, so id starts empty and the other
 * fields null unless the JSON supplies them.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AssetRaw(
    @SerializedName("id") val id: String = "",
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("modifiedOn")
    val modifiedDate: String? = null
) {
    /**
     * These constants repeat the serialized JSON keys, so MODIFIED_DATE is modifiedOn, not the
     * property name.
     */
    companion object Fields {
        const val ID = "id"
        const val MODIFIED_DATE = "modifiedOn"
        const val MIME_TYPE = "mimeType"
        const val FILE_NAME = "fileName"
        const val URL = "url"
    }
}
