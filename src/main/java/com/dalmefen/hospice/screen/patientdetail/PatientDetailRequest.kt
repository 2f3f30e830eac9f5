/*
 * Fetches the full details of one patient through the presenter's FetchPatientDetailByIdUseCase as
 * a suspend function object.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Patient

internal class PatientDetailRequest(private val presenter: PatientDetailPresenter, private val patient: Patient) {
    /**
     * The offline-mode flag is read when the function is invoked, not when it is built. It is sent
     * with the patient id, and only the patient is kept from the response.
     */
    suspend operator fun invoke(): Patient = presenter
        .fetchPatientDetailByIdUseCase
        .execute(
            FetchPatientDetailByIdUseCase.Params(
                patient.id,
                presenter.isWorkOfflineModeEnabled()
            )
        )
        .patient
}
