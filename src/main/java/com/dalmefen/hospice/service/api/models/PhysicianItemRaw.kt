/*
 * A brief physician entry mapped to JSON keys through Gson.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null.
 */
data class PhysicianItemRaw(
    @SerializedName("npi") val npi: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: Int? = null,
)
