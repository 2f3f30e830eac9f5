/*
 * Fetches vital-sign data for one patient between a start and end date, one page at a time, by
 * unpacking the page number and length from PageParams into the gateway call.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.VitalSignGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.VitalSigns
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchVitalSignUseCase:UseCase<FetchVitalSignUseCase.Params,FetchVitalSignUseCase.Response>(),KoinComponent {

    private val gateway:VitalSignGateway by inject()

    override suspend fun execute(params: Params): Response {
        // The dates go to the gateway as the raw strings from Params, with no parsing or range
        // check here.
        val data = gateway.fetchVitalSignData(params.patientId,params.startDate,params.endDate,params.pageParams.page,params.pageParams.pageLength)
        return Response(data)
    }

    data class Params(
        val pageParams: PageParams,
        val patientId:String,
        val startDate:String,
        val endDate:String
    )
    data class Response(
        val vitalSigns: VitalSigns
    )

}
