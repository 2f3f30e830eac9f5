/*
 * Gson model for a page of current payers with a count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedPayerRaw(val dataCountRaw: DataCountRaw, @SerializedName(value = "items")
val items: List<CurrentPayerRaw>)
