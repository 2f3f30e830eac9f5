/*
 * Carries a set of clinical permission flags parsed by Gson from JSON, each a Boolean that
 * defaults to false.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * The defaults give Gson a no-arg constructor, so an omitted flag reads as false rather than null.
 */
data class ClinicalPermissionsRaw(
    @SerializedName("ordersDrivenScheduling")
    val ordersDrivenScheduling: Boolean = false,

    @SerializedName("signatureDate")
    val signatureDate: Boolean = false,

    @SerializedName("signatureTime")
    val signatureTime: Boolean = false,

    @SerializedName("idgCompliance")
    val idgCompliance: Boolean = false,

    @SerializedName("printDocumentAddendum")
    val printDocumentAddendum: Boolean = false,

    @SerializedName("hospiceAideCarePlan")
    val hospiceAideCarePlan: Boolean = false
)
