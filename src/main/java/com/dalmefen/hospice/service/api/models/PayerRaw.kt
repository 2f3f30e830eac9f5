/*
 * Gson model of a payer. Only id is non-nullable, and payerType and billType arrive as raw integer
 * codes that stay null when absent.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PayerRaw(
    @SerializedName("id")
    val id: String,
    @SerializedName("insuranceId")
    val insuranceId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("payerType")
    val payerType: Int? = null,
    @SerializedName("billType")
    val billType: Int? = null
)
