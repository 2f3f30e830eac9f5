/*
 * Wraps a single nullable id read from the JSON key "id".
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class InfectionReportIdRaw(
    @SerializedName("id") val id: String?
)
