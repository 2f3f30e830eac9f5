/*
 * Searches physicians by name and loads one physician's details through the physicians web
 * service, mapping each response to the domain Physician inside executeRequest. Both calls handle
 * errors the same way: HTTP errors go through handleErrorBody with a call-specific message, and
 * other exceptions propagate unchanged.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.PhysiciansGateway
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.inject
import retrofit2.HttpException

class PhysiciansRepository : BaseRemoteService(), PhysiciansGateway {
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun searchByName(name: String): List<Physician> =
        executeRequest {
            try {
                // Requests only page 1 with a page length of 20, and later pages are never
                // fetched. The name is passed through unmodified as the search term.
                val searchMap = hashMapOf("page" to "1", "pageLength" to "20", "term" to name)
                // Only the items list of the paged response is kept. Each item is mapped
                // separately, so an empty list gives an empty result.
                hospiceWebServices.providePhysiciansWebServices().getPhysicians(searchMap).items.map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw e.handleErrorBody("Get Physicians call failed")
            } catch (e: Exception) {
                throw e
            }
        }

    override suspend fun physicianDetails(id: String): Physician =
        executeRequest {
            try {
                hospiceWebServices.providePhysiciansWebServices().run {
                    getPhysicianDetails(id).toDomain()
                }
            } catch (e: HttpException) {
                throw e.handleErrorBody("Updating Patient Detail failed")
            } catch (e: Exception) {
                throw e
            }
        }
}
