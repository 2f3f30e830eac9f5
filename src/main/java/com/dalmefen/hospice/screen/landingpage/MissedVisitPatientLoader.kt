/*
 * Fetches the patient linked to one visit through the presenter's fetchPatientById use case and
 * returns the whole response, not just the patient.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Visit

internal class MissedVisitPatientLoader(private val presenter: LandingPagePresenter, private val visit: Visit) {
    suspend fun load(): FetchPatientDetailByIdUseCase.Response {
        // Throws IllegalArgumentException with this message, before any fetch starts, when the
        // visit has no patient id.
        val patientId = requireNotNull(visit.patientId) { "Visit.patientId is null" }
        return presenter.fetchPatientById.execute(FetchPatientDetailByIdUseCase.Params(patientId))
    }
}
