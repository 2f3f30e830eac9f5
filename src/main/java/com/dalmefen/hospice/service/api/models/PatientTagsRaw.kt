/*
 * Gson model of a patient tag, where id is non-nullable and name is optional.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class PatientTagsRaw(
        @SerializedName("id")
    val id: String,
        @SerializedName("name")
    val name: String? = null
)
