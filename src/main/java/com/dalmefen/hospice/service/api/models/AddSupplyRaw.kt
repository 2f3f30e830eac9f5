/*
 * Gson-mapped request body that ties one task id to the supply entries listed under it.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AddSupplyRaw(
    @SerializedName("associatedTaskId")
    val associatedTaskId: String,
    @SerializedName("supplies")
    val supplies: List<SupplyRaw>
)
