/*
 * Wraps a patient id into the use case's Params and returns only the patient from its response,
 * discarding everything else.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Patient

/**
 * Fetches the patient with the given id through [FetchPatientDetailByIdUseCase.execute].
 */
internal suspend inline fun FetchPatientDetailByIdUseCase.fetchPatientForId(
    patientId: String,
): Patient? {
    // The id is non-null by type, so no requireNotNull check is needed.
    val params = FetchPatientDetailByIdUseCase.Params(
        patientId = patientId
    )
    return execute(params).patient
}
