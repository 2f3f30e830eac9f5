/*
 * Searches agencies by a text term, one page at a time: execute forwards the term and paging
 * settings to the accounts gateway and wraps the Agencies result unchanged in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AccountsGateway
import com.dalmefen.hospice.domain.models.Agencies
import com.dalmefen.hospice.domain.models.PageParams
import org.koin.core.component.inject

class FetchAgenciesUseCase :
    UseCase<FetchAgenciesUseCase.Params,
            FetchAgenciesUseCase.Response>()
{
    /**
     * Koin resolves this lazily on first use in execute, not when the use case is built.
     */
    private val accountsGateway: AccountsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val agencies = accountsGateway.fetchAgencies(params.term, params.pageParams)
        return Response(agencies)
    }

    data class Params(
        val term: String,
        val pageParams: PageParams,
    )
    data class Response(
        val agencies: Agencies,
    )
}
