/*
 * Gson model for a page of physician names, with the list read from the JSON key items.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PagedPhysicianNamesRaw(val dataCountRaw: DataCountRaw,
                                  @SerializedName(value = "items")
                                  val items: List<PhysicianNameRaw> )
