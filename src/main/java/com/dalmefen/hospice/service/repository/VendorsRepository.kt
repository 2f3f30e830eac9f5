package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.gateways.VendorsGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor
import com.dalmefen.hospice.service.api.services.IVendorRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Forwards every call to the vendor remote service and keeps no local copy.
 */
class VendorsRepository : VendorsGateway, KoinComponent {
    private val remote: IVendorRemoteService by inject()

    /**
     * PageParams is split into page and then pageLength, which come before sortBy and order.
     */
    override suspend fun fetchVendors(
        pageParams: PageParams,
        sortBy: String,
        order: String,
        providerIds: Array<String?>
    ): PagedVendor = remote.fetchVendors(
        pageParams.page,
        pageParams.pageLength,
        sortBy,
        order,
        providerIds as Array<String>
    )

    override suspend fun fetchVendorById(id: String): Vendor = remote.fetchVendorById(id)

    override suspend fun searchVendor(name: String, providerId: String): List<SearchedVendor> =
        remote.searchVendor(name, providerId)
}
