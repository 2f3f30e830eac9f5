/*
 * Request body that Gson writes as JSON, carrying a search term, provider ids and a result limit.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AllergySearchMedicationRequestRaw(
    @SerializedName("term") val term: String,
    @SerializedName("providerIds") val providerIds: List<String>,
    @SerializedName("limit") val limit: Int
)
