package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.VendorsGateway
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.Vendor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchVendorsUseCase : UseCase<FetchVendorsUseCase.Params, FetchVendorsUseCase.Response>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val gateway: VendorsGateway by inject()

    override suspend fun execute(params: Params): Response {
        // Destructured by position, so the gateway result must keep the count first and the
        // vendors second. The provider id list becomes an array for the gateway, and an empty list
        // gives an empty array.
        val (dataCount, vendors) = gateway.fetchVendors(params.pageParams, params.sortBy, params.orderBy,
                params.providerIds.toTypedArray())
        return Response(dataCount, vendors)
    }

    /**
     * Params for [FetchVendorsUseCase]
     *
     * @property pageParams for request pagination.
     * @property sortBy the Type to sort by.
     * @property orderBy the type to order by.
     * @property providerIds to select by.
     */
    data class Params(
        val pageParams: PageParams,
        val sortBy: String,
        val orderBy: String,
        val providerIds: List<String>
    )


    /**
     * Response for [FetchVendorsUseCase]
     *
     * @property dataCount to know how many vendors were in response.
     * @property vendors the list of vendors that were fetched.
     */
    data class Response(
        val dataCount: DataCount,
        val vendors: List<Vendor>
    )
}
