/*
 * Gson model for a page of templates with a count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedTemplatesRaw(val dataCountRaw: DataCountRaw, @SerializedName(value = "items")
val items: List<TemplateRaw>)
