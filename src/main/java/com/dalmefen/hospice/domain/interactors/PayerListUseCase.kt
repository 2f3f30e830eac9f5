/*
 * Fetches the payers for a patient over a date range through the injected IPatientRemoteService
 * and wraps the returned list in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PayerListUseCase : UseCase<PayerListUseCase.Params, PayerListUseCase.Response>(), KoinComponent {

    private val gateway: IPatientRemoteService by inject()

    /**
     * The three params pass straight to getPayers without checks, and any exception from the
     * service propagates to the caller.
     */
    override suspend fun execute(params: PayerListUseCase.Params): Response {
        val responseModel = gateway.getPayers(params.patientId, params.startDate, params.endDate)
        return Response(responseModel)
    }

    data class Params(val patientId : String, val startDate : String, val endDate : String)

    data class Response(val responseModel: List<Payer>)

}
