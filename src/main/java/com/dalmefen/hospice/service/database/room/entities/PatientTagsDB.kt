/*
 * Stores a tag attached to a patient; the composite key allows one row per tag and patient pair.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Tags", primaryKeys = ["tagId", "patientId"])
data class PatientTagsDB(
    @SerializedName("tagId") val tagId: String,
    val name: String?,
    val patientId: String)
