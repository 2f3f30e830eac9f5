/*
 * Declares suspend lookups of reference data: classifications for a drug id, countries, ICD-10
 * codes by term and type, permission groups and permission dependencies.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.google.gson.internal.LinkedTreeMap

interface ILookupRemoteService {
    suspend fun getClassifications(genericDrugId: String): List<String>
    suspend fun getCountries(): List<Country>
    /**
     * Only this lookup declares OfflineException, which Java callers must then handle.
     */
    @Throws(OfflineException::class)
    suspend fun getIcd10Codes(term: String, type: String): List<Icd10Code>
    /**
     * Exposes Gson's LinkedTreeMap type directly, so callers depend on Gson.
     */
    suspend fun getPermissionDependencies(): LinkedTreeMap<String, List<Int>>
    suspend fun getPermissionGroups(): List<PermissionGroup>
}
