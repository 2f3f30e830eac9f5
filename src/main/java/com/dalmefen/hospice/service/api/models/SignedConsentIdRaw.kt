package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Id of the patient consent the signature was recorded on.
 */
data class SignedConsentIdRaw(
    @SerializedName("id")
    val id: String = ""
)
