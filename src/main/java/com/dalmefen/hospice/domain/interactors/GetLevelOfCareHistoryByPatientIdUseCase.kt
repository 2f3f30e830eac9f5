/*
 * Fetches one patient's level-of-care history. execute passes the patient id from Params to the
 * injected PatientsGateway and returns the resulting list unchanged inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.LevelOfCare
import org.koin.core.component.inject

/**
 * Description: Use case for retrieving patient level of care history.
 */
class GetLevelOfCareHistoryByPatientIdUseCase : UseCase<GetLevelOfCareHistoryByPatientIdUseCase.Params,
        GetLevelOfCareHistoryByPatientIdUseCase.Response>() {

    /**
     * Koin resolves this lazily on first access, so a PatientsGateway binding must be registered
     * before execute runs.
     */
    private val gateway: PatientsGateway by inject<PatientsGateway>()

    override suspend fun execute(params: Params): Response {
        val data = gateway.getPatientLevelOfCareHistoryByPatientId(params.patientId)

        return Response(data)
    }

    data class Params(val patientId: String)

    data class Response(val levelOfCareModel: List<LevelOfCare>)
}
