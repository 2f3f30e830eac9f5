/*
 * Searches DME items by name through the web service and maps each result to the domain model,
 * inside executeRequest.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.DmeGateway
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.SessionUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DmeRepository : BaseRemoteService(), DmeGateway, KoinComponent {

    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun searchDmeByName(term: String): List<DME> = executeRequest {
        val service = hospiceWebServices.provideDmeWebServices()
        // Read from the session on every call, so the search covers the providers that are set at
        // that moment.
        val providerIds = SessionUtil.providerIds
        val response = service.searchDmeByName(term, providerIds)
        response.map { it.toDomain() }
    }
}
