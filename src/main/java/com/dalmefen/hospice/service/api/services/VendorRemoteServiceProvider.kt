/*
 * Fetches paged vendor lists, a single vendor's details and vendor name searches from the vendors
 * web service, and maps each response to a domain model. Each call runs inside executeRequest. An
 * HttpException raised in the block is passed to handleErrorBody with a short call description,
 * and whatever that returns is thrown instead.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.inject
import retrofit2.HttpException

class VendorRemoteServiceProvider : BaseRemoteService(), IVendorRemoteService {
    /**
     * Koin's inject delegate resolves the web services lazily, on first access.
     */
    private val hospiceWebServices : HospiceWebServices by inject()

    override suspend fun fetchVendors(
        page: Int,
        pageLength: Int,
        sortBy: String,
        order: String,
        providerIds: Array<String>

    ): PagedVendor {
        return executeRequest {
            try {
                val webService = hospiceWebServices.provideVendorsWebServices()
                // The arguments are in a different order from this method's parameters:
                // providerIds comes before sortBy and order.
                webService.getVendorList(
                    page,
                    pageLength,
                    "",
                    providerIds,
                    sortBy,
                    order
                ).toDomain()
            } catch (exception: HttpException) {
                // The result of handleErrorBody is thrown, so the original HttpException never
                // propagates as is.
                throw handleErrorBody(exception, "Get Vendor list call failed")
            }

        }
    }

    override suspend fun fetchVendorById(id: String): Vendor {
        return executeRequest {
            try {
                val vendorsWebService = hospiceWebServices.provideVendorsWebServices()
                vendorsWebService.getVendorDetailsById(id).toDomain()
            } catch (exception: HttpException) {
                throw handleErrorBody(exception, "Get Vendor list call failed")
            }
        }
    }

    override suspend fun searchVendor(name: String, providerId: String): List<SearchedVendor> {
        return executeRequest {
            try {
                val vendorsWebService = hospiceWebServices.provideVendorsWebServices()
                // The search response maps to a list of SearchedVendor, not to a paged model.
                vendorsWebService.searchVendor(name,providerId).toDomain()

            } catch (exception: HttpException) {
                throw handleErrorBody(exception, "search vendor call failed")
            }
        }
    }
}
