package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.StateCode
import kotlin.Unit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the list of states and their respective abbreviation codes
 * Returns the list of StateCode.
 */
class FetchAmericaStateCodesUseCase : UseCase<Unit, FetchAmericaStateCodesUseCase.Response>(),
    KoinComponent {

    data class Response(val stateCodes: List<StateCode>)

    /**
     * Koin resolves this lazily on first access, so a missing LookupsGateway binding fails inside
     * execute rather than at construction.
     */
    private val gateway by inject<LookupsGateway>()

    override suspend fun execute(params: Unit): Response {
        val resp =  gateway.fetchAmericaStateCodes()

        return Response(resp)
    }
}
