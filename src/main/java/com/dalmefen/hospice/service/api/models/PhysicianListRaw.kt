/*
 * Holds one page of physicians as parsed by Gson: paging counters plus an item list whose entries
 * may be null.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PhysicianListRaw(
        @field:SerializedName("pageCount") val pageCount: Int? = null,
        @field:SerializedName("pageLength")  val pageLength: Int? = null,
        @field:SerializedName("currentPage") val currentPage: Int? = null,
        @field:SerializedName("items")  val items: List<PhysicianItemRaw?>,
        @field:SerializedName("itemCount") val itemCount: Int? = null )
