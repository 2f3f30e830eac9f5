/*
 * Holds one supply item for an agency, with each property bound by Gson's SerializedName to its
 * JSON key.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default; itemNumber, unitOfMeasure, unitCost and isWoundCareItem are
 * nullable, while id, name and isFormulary are not.
 */
data class AgencySupplyRaw(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("itemNumber") val itemNumber: String?,
    @SerializedName("isFormulary") val isFormulary: Boolean,
    @SerializedName("unitOfMeasure") val unitOfMeasure: Int?,
    @SerializedName("unitCost") val unitCost: Double?,
    @SerializedName("isWoundCareItem") val isWoundCareItem: Boolean?,
)
