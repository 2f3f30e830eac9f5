/*
 * Admits a patient by passing the patient id and admission request from Params straight to the
 * injected PatientsGateway, then returns an empty Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdmitPatientUseCase : UseCase<AdmitPatientUseCase.Params, AdmitPatientUseCase.Response>(), KoinComponent {

    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        patientsGateway.admitPatient(
            patientId = params.patientId,
            request = params.request
        )
        // The gateway gives back no data, so Response always wraps Unit; any exception from
        // admitPatient propagates out of execute uncaught.
        return Response(response = Unit)
    }

    data class Response(val response: Unit)
    data class Params(val patientId: String, val request: AdmitPatient)

}
