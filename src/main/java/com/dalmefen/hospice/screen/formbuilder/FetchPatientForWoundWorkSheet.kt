/*
 * Fetches the details of the current visit's patient through the presenter's
 * FetchPatientDetailByIdUseCase.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase

suspend fun NotesV3FormBuilderPresenter.fetchPatientForWoundWorkSheet(): FetchPatientDetailByIdUseCase.Response {
    // A visit without a patientId fails fast with IllegalArgumentException before the use case is
    // called.
    val patientId = mModel.getVisit().patientId ?: throw IllegalArgumentException("Patient ID cannot be empty")
    val params    = FetchPatientDetailByIdUseCase.Params(patientId)
    return fetchPatientDetailByIdUseCase.execute(params)
}
