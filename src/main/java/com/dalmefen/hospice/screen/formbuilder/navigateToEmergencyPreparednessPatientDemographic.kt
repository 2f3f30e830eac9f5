/*
 * Fetches demographics for the current visit's patient and hands back the full use-case response
 * unchanged.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchPatientDemographicsUseCase

suspend fun NotesV3FormBuilderPresenter.navigateToEmergencyPreparednessPatientDemographic(): FetchPatientDemographicsUseCase.Response {
    // Throws IllegalArgumentException when the visit's patientId is null, so no fetch is made.
    val patient = mModel.getVisit().patientId ?: throw IllegalArgumentException("Patient ID cannot be empty")
    return fetchPatientDemographicsUseCase.execute(
            FetchPatientDemographicsUseCase.Param(
                    patientId = patient
            )
    )
}
