package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Visit

/**
 * Fetches the patient of the given visit through [FetchPatientDetailByIdUseCase.execute].
 *
 * @throws IllegalArgumentException if [Visit.patientId] is `null`
 */
internal suspend inline fun FetchPatientDetailByIdUseCase.fetchPatientForVisit(
    visit: Visit
): FetchPatientDetailByIdUseCase.Response {
    // Fails with IllegalArgumentException before execute runs, so a visit without a patient id
    // never reaches the use case.
    val patientId = requireNotNull(visit.patientId) {
        "Visit.patientId is null"
    }
    val params = FetchPatientDetailByIdUseCase.Params(
        patientId = patientId
    )
    return execute(params)
}
