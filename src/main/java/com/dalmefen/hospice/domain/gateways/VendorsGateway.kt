/*
 * Declares suspending vendor lookups: a paged, sorted list filtered by provider ids, a single
 * vendor by id, and a name search within one provider.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor

interface VendorsGateway {
    suspend fun fetchVendors(
        pageParams: PageParams,
        sortBy: String,
        order: String,
        providerIds: Array<String>
    ): PagedVendor

    suspend fun fetchVendorById(id: String): Vendor
    suspend fun searchVendor(name: String, providerId: String): List<SearchedVendor>
}
