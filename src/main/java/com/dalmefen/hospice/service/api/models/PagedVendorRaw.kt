/*
 * Same shape as the users page, but the items are VendorRaw.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedVendorRaw(

    val dataCountRaw: DataCountRaw,
    @SerializedName("items")
    val  items: List<VendorRaw>
)
