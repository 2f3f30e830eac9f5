/*
 * Gson model for one page of consent records with their count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedConsentsRaw(val dataCountRaw: DataCountRaw, @SerializedName(value = "items")
val items: List<ConsentRaw>)
