/*
 * Fetches a patient's benefit periods by handing the patient id unchanged to the patients gateway
 * and wrapping the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.BenefitPeriod
import org.koin.core.component.inject

class FetchBenefitPeriodsByPatientIdUseCase :
    UseCase<FetchBenefitPeriodsByPatientIdUseCase.Params, FetchBenefitPeriodsByPatientIdUseCase.Response>() {

    /**
     * Koin resolves this on first access, so a PatientsGateway must be registered before execute
     * runs.
     */
    private val gateway: PatientsGateway by inject()

    data class Params(val patientId: String)

    data class Response(val benefitPeriods: List<BenefitPeriod>)

    override suspend fun execute(params: Params): Response {
        return Response(gateway.fetchBenefitPeriodsByPatientId(params.patientId))
    }
}
