/*
 * Holds a hospice patient's clinical details as parsed from JSON by Gson: the patient name, a name
 * and a contact string for each care-team role, and the referral diagnosis code and description.
 * Every field is a nullable String that defaults to null, so the class holds no logic and callers
 * must handle null for any key the payload leaves out.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class ClinicalInfoRaw(
    @SerializedName("patientName")
    val patientName: String? = null,

    @SerializedName("careTeam")
    val careTeam: String? = null,

    @SerializedName("caseManager")
    val caseManager: String? = null,

    @SerializedName("clinicalManager")
    val clinicalManager: String? = null,

    @SerializedName("admittingRN")
    val admittingRN: String? = null,

    @SerializedName("spiritualCounselor")
    val spiritualCounselor: String? = null,

    @SerializedName("socialWorker")
    val socialWorker: String? = null,

    @SerializedName("hospiceAide")
    val hospiceAide: String? = null,

    @SerializedName("volunteerCoordinator")
    val volunteerCoordinator: String? = null,

    @SerializedName("bereavementCoordinator")
    val bereavementCoordinator: String? = null,

    @SerializedName("referralDiagnosisCode")
    val referralDiagnosisCode: String? = null,

    @SerializedName("referralDiagnosisDescription")
    val referralDiagnosisDescription: String? = null,

    @SerializedName("caseManagerContact")
    val caseManagerContact: String? = null,

    @SerializedName("clinicalManagerContact")
    val clinicalManagerContact: String? = null,

    @SerializedName("admittingRNContact")
    val admittingRNContact: String? = null,

    @SerializedName("spiritualCounselorContact")
    val spiritualCounselorContact: String? = null,

    @SerializedName("socialWorkerContact")
    val socialWorkerContact: String? = null,

    @SerializedName("hospiceAideContact")
    val hospiceAideContact: String? = null,

    @SerializedName("vounteerCoordinatorContact")
    val volunteerCoordinatorContact: String? = null,

    @SerializedName("bereavementCoordinatorContact")
    val bereavementCoordinatorContact: String? = null
)
