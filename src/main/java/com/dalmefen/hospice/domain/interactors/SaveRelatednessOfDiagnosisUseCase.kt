/*
 * Passes a patient's diagnosis relatedness request to the patients gateway unchanged, adding no
 * validation, so any result or exception from the gateway reaches the caller directly.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.SaveRelatednessRequest
import org.koin.core.component.inject

class SaveRelatednessOfDiagnosisUseCase : UseCase<SaveRelatednessOfDiagnosisUseCase.Params, Unit>() {
    private val patientsGateway: PatientsGateway by inject()

    /**
     * Groups both identifiers and the request so the single-parameter UseCase contract can carry
     * all three values.
     */
    data class Params(
        val patientId: String,
        val diagnosisId: String,
        val request: SaveRelatednessRequest
    )

    override suspend fun execute(params: Params) {
        patientsGateway.saveRelatednessOfDiagnosis(params.patientId, params.diagnosisId, params.request)
    }
}
