/*
 * Request holding a list of provider ids and an integer category, both optional and null by
 * default.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class DocumentTypeReqRaw(
    @SerializedName("providerIds")
    val providerIds: List<String>? = null,

    @SerializedName("category")
    val category: Int? = null
)
