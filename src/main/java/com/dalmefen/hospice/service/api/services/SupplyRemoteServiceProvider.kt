/*
 * Fetches a patient's supply list and searches agency supplies by name, mapping each network item
 * to its domain model. Both calls run inside the base class's executeRequest, and the web services
 * come from Koin injection.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.AgencySupply
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.SessionUtil

import org.koin.core.component.inject

import retrofit2.HttpException

class SupplyRemoteServiceProvider :
    BaseRemoteService(),
    ISuppliesRemoteService {
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getSupplies(patientId: String): List<Supply> =
        executeRequest {
            hospiceWebServices
                .provideSupplyWebServices().getSuppliesList(patientId)
                .map { it.toDomain() }
        }

    override suspend fun searchSuppliesByName(term: String): List<AgencySupply> =
        executeRequest {
            try {
                // The search is narrowed to the provider ids currently held in SessionUtil.
                hospiceWebServices
                    .provideSupplyWebServices().searchSuppliesByName(term, providerIds = SessionUtil.providerIds)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                // An HTTP failure here is rethrown as whatever exception handleErrorBody builds
                // from it, labelled with this call's message.
                throw handleErrorBody(e, "Search supplies by name call failed")
            }
        }
}
