package com.dalmefen.hospice.service.database.room.entities

import com.google.gson.annotations.SerializedName

/**
 * Only tagId pins its JSON key. A renamed name or patientId property would change its key.
 */
data class PatientTagsDB(
    @SerializedName("tagId") val tagId: String,
    val name: String?,
    val patientId: String)
