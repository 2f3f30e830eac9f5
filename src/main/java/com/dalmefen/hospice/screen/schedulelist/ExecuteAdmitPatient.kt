/*
 * Admits a patient by passing the patient's id and the pending admission request to the
 * presenter's admitPatientById use case, returning its response unchanged.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.service.api.requests.AdmitPatient

internal suspend fun SchedulePresenter.executeAdmitPatient(
    patient: Patient,
    pendingAdmissionRequest: AdmitPatient
): AdmitPatientUseCase.Response {
    return admitPatientById.execute(AdmitPatientUseCase.Params(patient.id, pendingAdmissionRequest))
}
