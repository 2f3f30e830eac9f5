/*
 * Pairs one page of AgencyRaw items with a DataCountRaw read from JSON.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedAgenciesRaw(
   val dataCountRaw: DataCountRaw,
   @SerializedName("items")
    val items: List<AgencyRaw>
)
