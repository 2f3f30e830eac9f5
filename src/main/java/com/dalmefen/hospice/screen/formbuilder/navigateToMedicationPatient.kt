/*
 * Fetches the detail record of the current visit's patient by id and returns the use-case response
 * as is.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase

suspend fun NotesV3FormBuilderPresenter.navigateToMedicationPatient(): FetchPatientDetailByIdUseCase.Response {
    // A null patientId throws IllegalArgumentException before the use case runs.
    val patientId = mModel.getVisit().patientId ?: throw IllegalArgumentException("Patient ID cannot be empty")
    return fetchPatientDetailByIdUseCase.execute(
            FetchPatientDetailByIdUseCase.Params(patientId = patientId)
    )
}
