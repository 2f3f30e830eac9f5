/*
 * Looks up vendors by name for one provider through the injected VendorsGateway, passing both
 * Params fields unchanged and returning the gateway's list inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.VendorsGateway
import com.dalmefen.hospice.domain.models.SearchedVendor
import org.koin.core.component.inject

class SearchForVendorUseCase : UseCase<SearchForVendorUseCase.Params, SearchForVendorUseCase.Response>() {

    data class Params(val name: String, val providerId: String)
    data class Response(val vendor: List<SearchedVendor>)

    private val gateway: VendorsGateway by inject()

    override suspend fun execute(params: Params): Response {
        /**
         * Both arguments are Strings, so their order matters here: name goes first, then
         * providerId.
         */
        return Response(gateway.searchVendor(params.name, params.providerId))
    }

}
