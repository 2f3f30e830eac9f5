/*
 * Fetches one patient's detail by id through the presenter's fetchPatientDetailByIdUseCase and
 * returns only the patient taken from the response.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Patient

internal class PatientDetailLoader(private val presenter: LandingPagePresenter, private val patientId: String) {
    suspend fun load(): Patient {
        return presenter.fetchPatientDetailByIdUseCase.execute(FetchPatientDetailByIdUseCase.Params(patientId)).patient
    }
}
