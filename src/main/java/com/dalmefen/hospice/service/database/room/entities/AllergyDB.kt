/*
 * Room entity for the Allergy table, one row per allergy keyed by allergyId, with type and
 * severity kept as integer codes.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only displayTypeName and displayAllergySeverity are var, so they can be filled in after a row is
 * built or loaded.
 */
@Entity(tableName = "Allergy")
data class AllergyDB (
        @PrimaryKey
        @SerializedName("allergyId") val allergyId: String,
        val patientId: String,
        val allergy: String,
        val reaction: String,
        val type: Int,
        val otherTypeDescription: String?,
        val severity: Int,
        val comments: String,
        val informationSource: String,
        val discontinuedById: String?,
        val startDate: String?,
        val endDate: String?,
        val lexDrugId: String?,
        val synonymId: String?,
        val customMedicationId: String?,
        var displayTypeName: String?,
        var displayAllergySeverity: String?)
