package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Id of the patient consent the refusal was recorded on.
 */
data class RefusedConsentIdRaw(
    @SerializedName("id")
    val id: String = ""
)
