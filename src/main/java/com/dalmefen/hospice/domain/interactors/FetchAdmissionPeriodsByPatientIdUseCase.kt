/*
 * Looks up the admission periods recorded for one patient: execute passes the patient id from
 * Params to the patients gateway and wraps the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.AdmissionPeriod
import org.koin.core.component.inject

class FetchAdmissionPeriodsByPatientIdUseCase :
    UseCase<FetchAdmissionPeriodsByPatientIdUseCase.Params,
        FetchAdmissionPeriodsByPatientIdUseCase.Response>()
{
    /**
     * Koin resolves this lazily on first access, so a binding must be registered before execute
     * first runs.
     */
    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val admissionPeriods = gateway.fetchAdmissionPeriodByPatientId(params.patientId)
        return Response(admissionPeriods)
    }

    data class Params(
        val patientId: String,
    )
    data class Response(
        val admissionPeriods: List<AdmissionPeriod>,
    )
}
