package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Paging counts of a paged response. The paged deserializers read them from the top-level object,
 * beside its "items" list.
 */
data class DataCountRaw(
    @SerializedName("pageCount")
    val pageCount: Int = 0,
    @SerializedName("itemCount")
    val itemCount: Int = 0
)
