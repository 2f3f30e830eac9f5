/*
 * Room stores each completed task as one row of HSSPCompletedTask keyed by taskId, and Gson maps
 * the same class to and from JSON through the key constants in the companion object. Room names
 * the columns after the properties, not after these keys.
 */
package com.dalmefen.hospice.service.database.room.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties from the JSON keys named in the companion object. Non-null types
 * such as taskId are not checked when a key is missing. signatureURL is written under its own field
 * name and is also read from the SIGNATURE_URL key.
 */
@Entity(tableName = "HSSPCompletedTask")
data class CompletedTaskDB(@PrimaryKey
    @SerializedName(ID)
    var taskId : String,
    @SerializedName(PATIENT_ID)
    var patientId: String?,
    @SerializedName(ASSOCIATED_TASK_ID)
    var associatedTaskId: String?,
    @SerializedName(DATE_OF_BIRTH)
    var dateOfBirth: String?,
    @SerializedName(MRN)
    var mrn: String?,
    @Embedded
    @SerializedName(PRIMARY_ADDRESS)
    var primaryAddress: PrimaryAddressDB?,
    @SerializedName(TASK_NAME)
    var taskName: String?,
    @SerializedName(START_DATE)
    var startDate: String?,
    @SerializedName(END_DATE)
    var endDate: String?,
    @SerializedName(USER_ID)
    var userId: String?,
    @SerializedName(STATUS)
    var status: String?,
    @SerializedName(USER_FIRST_NAME)
    var userFirstName: String?,
    @SerializedName(USER_LAST_NAME)
    var userLastName: String?,
    @SerializedName(TIME_IN)
    var timeIn: String?,
    @SerializedName(TIME_OUT)
    var timeOut: String?,
    @SerializedName(CHECK_FOR_ERRORS)
    var checkForErrors: Boolean? = false,
    @SerializedName(value = "signatureURL", alternate = [SIGNATURE_URL])
    var signatureURL: String?
) {
    companion object {
        const val ID = "id"
        const val PATIENT_ID = "patientId"
        const val ASSOCIATED_TASK_ID = "associatedTaskId"
        const val DATE_OF_BIRTH = "dateOfBirth"
        const val MRN = "mrn"
        const val PRIMARY_ADDRESS = "primaryAddress"
        const val TASK_NAME = "taskName"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val USER_ID = "userId"
        const val STATUS = "status"
        const val USER_FIRST_NAME = "userFirstName"
        const val USER_LAST_NAME = "userLastName"
        const val TIME_IN = "timeIn"
        const val TIME_OUT = "timeOut"
        /**
         * The default of false applies when Kotlin code calls the constructor without this
         * argument, and the property still accepts null.
         */
        const val CHECK_FOR_ERRORS = "checkForErrors"
        /**
         * Differs from the property name signatureURL only in the letter case of "Url", so JSON
         * with either spelling fills the same property.
         */
        const val SIGNATURE_URL = "signatureUrl"
    }
}
