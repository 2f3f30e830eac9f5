/*
 * Gson-mapped pair of optional id and type strings, null when absent.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DocumentTypeResRaw(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
)
