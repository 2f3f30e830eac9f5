/*
 * Room entity for the Diagnosis table, keyed by id and tied to a patient through patientId. Every
 * nullable column has a default, so a row can be built from id, diagnosisId and patientId alone.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "Diagnosis")
data class DiagnosisDB(
    @PrimaryKey
    @SerializedName("id")
    val id: String,

    var diagnosisId: String,
    val patientId: String,
    var description: String? = "",
    var code: String? = "",
    var associatedTaskId: String? = null,
    var billable: Boolean? = false,
    var startDate: String? = "",
    var resolvedDate: String? = null,
    var order: Int? = 0,
    var related: Boolean? = true,
    var notRelatedComments: String? = ""
)
