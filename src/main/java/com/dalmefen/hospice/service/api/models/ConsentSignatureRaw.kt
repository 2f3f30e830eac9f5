/*
 * Carries the date, time and three signatures of a signed consent as Gson reads them from JSON.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null types, and the date and time arrive as separate unparsed
 * strings.
 */
data class ConsentSignatureRaw(
    @SerializedName("signatureDate")
    val signatureDate: String,
    @SerializedName("signatureTime")
    val signatureTime: String,
    @SerializedName("agencyRepresentativeSignature")
    val agencyRepresentativeSignature: SignatureRaw,
    @SerializedName("patientSignature")
    val patientSignature: SignatureRaw,
    @SerializedName("patientRepresentativeSignature")
    val patientRepresentativeSignature: SignatureRaw,
)
