/*
 * Request body pairing a patient identifier with domain-model DME entries to add.
 */
package com.dalmefen.hospice.service.api.models

import com.dalmefen.hospice.domain.models.DME
import com.google.gson.annotations.SerializedName

data class AddDmeRaw(
    @SerializedName("patientId")
    val patientId: String,
    @SerializedName("dmes")
    val dmes: List<DME>
)
