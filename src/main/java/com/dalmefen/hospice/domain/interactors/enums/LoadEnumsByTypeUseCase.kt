/*
 * Returns the enums of one type from the gateway's stored copy, and fetches them only when that
 * copy is empty.
 */
package com.dalmefen.hospice.domain.interactors.enums

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.model.enums.HospiceEnum
import org.koin.core.component.inject

class LoadEnumsByTypeUseCase : UseCase<LoadEnumsByTypeUseCase.Params, LoadEnumsByTypeUseCase.Response>() {

    private val gateway: EnumsGateway by inject()

    data class Params(val type:String)

    data class Response(val hospiceEnum: List<HospiceEnum>)

    override suspend fun execute(params: Params): Response {
        val enumList = gateway.getEnums(params.type)
        // An empty stored list is the only case that triggers a fetch. The fetched result is
        // passed on as it is, even when it is empty.
        return if(enumList.isNotEmpty()){
            Response(enumList)
        } else {
            Response(gateway.fetchEnumsByType(params.type))
        }
    }

}
