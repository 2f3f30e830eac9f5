package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * A durable medical equipment item of a patient or agency; mirrors the domain DME.
 */
data class DMERaw(
    @SerializedName("id")
    val id: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("isInfusionPump")
    val isInfusionPump: Boolean = false,
    @SerializedName("perDiem")
    val perDiem: Double?,
    @SerializedName("rental")
    val rental: Double?,
    @SerializedName("purchase")
    val purchase: Double?,
    @SerializedName("isRelated")
    val isRelated: Boolean? = true,
    @SerializedName("notRelatedComments")
    val notRelatedComments: String? = null,
    @SerializedName("associatedTaskId")
    val associatedTaskId: String?,
    @SerializedName("agencyDmeId")
    val agencyDmeId: String?
)
