/*
 * Gson model for a page of full physician records with their count.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedPhysiciansRaw(val dataCountRaw: DataCountRaw,
                              @SerializedName(value = "items")
                              val items: List<PhysicianRaw> )
