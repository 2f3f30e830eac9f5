/*
 * Declares suspend calls that page vendors for a set of provider ids, sorted by a field and order,
 * fetch one by id, and search by name within one provider.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.PagedVendor
import com.dalmefen.hospice.domain.models.SearchedVendor
import com.dalmefen.hospice.domain.models.Vendor

interface IVendorRemoteService {
    suspend fun fetchVendors(page:Int,pageLength:Int,sortBy:String,order:String,providerIds: Array<String>):PagedVendor
    suspend fun fetchVendorById(id: String): Vendor
    suspend fun searchVendor(name: String, providerId :String): List<SearchedVendor>
}
