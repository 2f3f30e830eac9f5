package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

/**
 * Model class for a single benefit period related to a given admission.
 *
 * @param id The ID of the benefit period record.
 * @param startDate String representation of the benefit period's [LocalDate]
 *                  start date. The only representation is the ISO 8601 local
 *                  date format (yyyy-MM-dd). Nullable and defaults to empty
 *                  string.
 * @param transferStartDate String representation of the benefit period's [LocalDate]
 *                          transfer start date. The only representation is the
 *                          ISO 8601 local date format (yyyy-MM-dd). Nullable and
 *                          defaults to empty string.
 * @param isTransfer Whether the benefit period is a result of a transfer to another agency. Nullable and
 *                          defaults to false.
 * @param endDate String representation of the benefit period's [LocalDate] end
 *                date. The only representation is the ISO 8601 local date format
 *                (yyyy-MM-dd). Nullable and defaults to empty string.
 * @param benefitPeriodNumber The number of the given benefit period. Defaults
 *                            to -1.
 * @param admissionID The ID of the hospice admission that this benefit period
 *                    is tied to. Defaults to empty string.
 * @param patientId The ID of the patient who is associated with the hospice
 *                  admission that this benefit period is tied to. Defaults
 *                  to empty string.
 */
data class BenefitPeriodRaw(
    @SerializedName(ID)
    val id: String = "",
    @SerializedName(START_DATE)
    val startDate: String? = "",
    @SerializedName(TRANSFER_START_DATE)
    val transferStartDate: String? = "",
    @SerializedName(IS_TRANSFER)
    val isTransfer: Boolean? = false,
    @SerializedName(END_DATE)
    val endDate: String? = "",
    @SerializedName(BENEFIT_PERIOD_NUMBER)
    val benefitPeriodNumber: Int = -1,
    @SerializedName(ADMISSION_ID)
    val admissionID: String? = "",
    @SerializedName(PATIENT_ID)
    val patientId: String? = ""
) {

    companion object {
        const val ID = "id"
        const val START_DATE = "startDate"
        const val TRANSFER_START_DATE = "transferStartDate"
        const val IS_TRANSFER = "isTransfer"
        const val END_DATE = "endDate"
        const val BENEFIT_PERIOD_NUMBER = "benefitPeriodNumber"
        /**
         * The wire key ends in a lower-case "d" even though the property is spelled admissionID,
         * so keep this spelling.
         */
        const val ADMISSION_ID = "admissionId"
        const val PATIENT_ID = "patientId"
    }
}
