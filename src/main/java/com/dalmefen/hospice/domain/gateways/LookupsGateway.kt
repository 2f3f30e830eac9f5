/*
 * Supplies reference lookups: state codes, countries, phone codes, drug classifications, wound
 * locations and permission data.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.CountryCodeList
import com.dalmefen.hospice.domain.CountryList
import com.dalmefen.hospice.domain.PermissionDependList
import com.dalmefen.hospice.domain.PermissionGroupList
import com.dalmefen.hospice.domain.StateCodeList
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.permissions.PermissionDependency

interface LookupsGateway
{
	suspend fun fetchAmericaStateCodes() : StateCodeList
	// Returns plain String classifications for one generic drug id.
	suspend fun fetchClassifications(genericDrugId: String) : List<String>
	suspend fun fetchCountries() : CountryList
	suspend fun fetchCountryPhoneCodes() : CountryCodeList
	// Permission dependencies and groups each have a fetch and a get method with identical
	// signatures, plus a save taking the same element type, so a list read by either can be passed
	// straight to save.
	suspend fun fetchPermissionDependencies() : PermissionDependList
	suspend fun fetchPermissionGroups() : PermissionGroupList
	suspend fun getPermissionDependencies() : PermissionDependList
	suspend fun getPermissionGroups() : PermissionGroupList
	suspend fun savePermissionDependencies(pd: List<PermissionDependency>)
	suspend fun savePermissionGroups(params: List<PermissionGroup>)
	suspend fun searchWoundLocations(searchTerm: String) : List<WoundLocation>
}
