/*
 * Carries one note's id, its patient id and a map of answers keyed by string, with Gson key names
 * equal to the property names.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class CompleteProblemAreaRaw(
    @SerializedName(value = "noteId")
    val noteId: String,
    @SerializedName(value = "patientId")
    var patientId: String,
    @SerializedName(value = "answers")
    var answers: Map<String, Any>
)
