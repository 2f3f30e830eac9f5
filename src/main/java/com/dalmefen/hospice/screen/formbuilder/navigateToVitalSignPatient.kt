/*
 * Fetches the current visit's patient detail by id and returns the whole use-case response to the
 * caller.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase

suspend fun NotesV3FormBuilderPresenter.navigateToVitalSignPatient(): FetchPatientDetailByIdUseCase.Response {
    // A null patientId throws IllegalArgumentException before the use case runs.
    val patientId = mModel.getVisit().patientId ?: throw IllegalArgumentException("Patient ID cannot be empty")
    return fetchPatientDetailByIdUseCase.execute(
            FetchPatientDetailByIdUseCase.Params(patientId = patientId)
    )
}
