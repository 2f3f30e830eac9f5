/*
 * Holds one patient and one admit request, and runs them later through the presenter's
 * admitPatientById use case, suspending until the response arrives.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.interactors.AdmitPatientUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.service.api.requests.AdmitPatient

internal class AdmitPatientRunner(private val presenter: LandingPagePresenter, private val patient: Patient, private val request: AdmitPatient) {
    suspend fun run(): AdmitPatientUseCase.Response {
        // Only patient.id is taken from the patient; no other field is read here.
        return presenter.admitPatientById.execute(AdmitPatientUseCase.Params(patient.id, request))
    }
}
