package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Id of a patient's copy of a consent.
 */
data class PatientConsentRaw(
    @SerializedName("id")
    val id: String = ""
)
