/*
 * Gson model of a patient's current payer: agency payer id and name, numeric type and optional
 * member id.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class CurrentPayerRaw(
    @SerializedName("agencyPayorId")
    val agencyPayorId: String,
    @SerializedName("agencyPayorName")
    val agencyPayorName: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("memberId")
    val memberId: String?
)
