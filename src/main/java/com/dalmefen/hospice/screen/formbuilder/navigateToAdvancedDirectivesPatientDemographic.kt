/*
 * Fetches demographics for the patient of the current visit and returns the whole use-case
 * response to the caller.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDemographicsUseCase

suspend fun NotesV3FormBuilderPresenter.navigateToAdvancedDirectivesPatientDemographic(): FetchPatientDemographicsUseCase.Response {
    // A null patientId throws IllegalArgumentException before the fetch.
    val patient = mModel.getVisit().patientId ?: throw IllegalArgumentException("Patient ID cannot be empty")
    return fetchPatientDemographicsUseCase.execute(
            FetchPatientDemographicsUseCase.Param(
                    patientId = patient
            )
    )
}
