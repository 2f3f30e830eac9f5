/*
 * Room entity for the HSSPBenefitPeriod table, one benefit period per id with its dates, transfer
 * flag, period number and owning admission and patient; Gson reads and writes it through the
 * companion key names.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only benefitPeriodNumber and id are non-null; dates, the transfer flag and the owner ids may be
 * absent, so readers must handle null.
 */
@Entity(tableName = "HSSPBenefitPeriod")
data class BenefitPeriodDB (
        @PrimaryKey
        @SerializedName(ID) var id: String = "",
        @SerializedName(START_DATE) var startDate: String?,
        @SerializedName(TRANSFER_START_DATE) var transferStartDate: String?,
        @SerializedName(IS_TRANSFER) var isTransfer: Boolean?,
        @SerializedName(END_DATE) var endDate: String?,
        @SerializedName(BENEFIT_PERIOD_NUMBER) var benefitPeriodNumber: Int,
        @SerializedName(ADMISSION_ID) var admissionID: String?,
        @SerializedName(PATIENT_ID) var patientId: String?
) {
    /**
     * ADMISSION_ID gives the JSON key admissionId for the property admissionID, so the Room column
     * keeps the property's spelling.
     */
    companion object {
        const val ID = "id"
        const val START_DATE = "startDate"
        const val TRANSFER_START_DATE = "transferStartDate"
        const val IS_TRANSFER = "isTransfer"
        const val END_DATE = "endDate"
        const val BENEFIT_PERIOD_NUMBER = "benefitPeriodNumber"
        const val ADMISSION_ID = "admissionId"
        const val PATIENT_ID = "patientId"
    }
}
