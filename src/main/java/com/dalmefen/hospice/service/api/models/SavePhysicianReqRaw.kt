package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the request to save a physician.
 */
data class SavePhysicianReqRaw(
    @SerializedName("id") val id: String? = null,
    @SerializedName("physicianType") val physicianType: Int? = null
)
