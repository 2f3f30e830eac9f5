/*
 * Gson model of whether a pharmacy integration exists.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PharmacyIntegrationStatusRaw(
    @SerializedName("hasIntegration")
    val hasIntegration: Boolean = false
)
