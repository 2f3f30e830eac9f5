/*
 * Holds a patient's care-team, referral-diagnosis and contact text as one immutable value. Every
 * property is a nullable String with no default, so each constructor call must pass all twenty
 * arguments, with null where a value is absent.
 */
package com.dalmefen.hospice.domain.models

/**
 * Data-class equality, hashCode and copy() cover all twenty properties.
 */
data class ClinicalInfo(
    val patientName: String?,
    val careTeam: String?,
    val caseManager: String?,
    val clinicalManager: String?,
    val admittingRN: String?,
    val spiritualCounselor: String?,
    val socialWorker: String?,
    val hospiceAide: String?,
    val volunteerCoordinator: String?,
    val bereavementCoordinator: String?,

    val referralDiagnosisCode: String?,
    val referralDiagnosisDescription: String?,
    val caseManagerContact: String?,
    val clinicalManagerContact: String?,
    val admittingRNContact: String?,
    val spiritualCounselorContact: String?,
    val socialWorkerContact: String?,
    val hospiceAideContact: String?,
    val volunteerCoordinatorContact: String?,
    val bereavementCoordinatorContact: String?
)
