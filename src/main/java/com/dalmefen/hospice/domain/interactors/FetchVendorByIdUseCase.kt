package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.VendorsGateway
import com.dalmefen.hospice.domain.models.Vendor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchVendorByIdUseCase : UseCase<FetchVendorByIdUseCase.Params, FetchVendorByIdUseCase.Response>(), KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved on the first execute call.
     */
    private val gateway: VendorsGateway by inject()
    override suspend fun execute(params: Params): Response {
        // Whatever the gateway returns or throws for an unknown id reaches the caller of execute
        // unchanged.
        return Response(gateway.fetchVendorById(params.id))
    }

    /**
     * Params for [FetchVendorByIdUseCase]
     *
     * @property id the vendor id to fetch
     */
    data class Params(
        val id: String
    )

    /**
     * Response for [FetchVendorByIdUseCase]
     *
     * @property vendor the response
     */
    data class Response(
        val vendor: Vendor
    )
}
