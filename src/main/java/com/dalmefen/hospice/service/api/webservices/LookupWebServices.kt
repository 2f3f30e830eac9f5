/*
 * Retrofit service for reference lookups: permission groups and their dependencies, countries and
 * phone codes, US states, drug classifications, ICD-10 codes and anatomic wound locations. Search
 * calls pass their term as a URL-encoded query parameter. The other calls take no arguments,
 * except the state list, which forwards an arbitrary query map.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.service.api.models.CountryPhoneCodeRaw
import com.dalmefen.hospice.service.api.models.CountryRaw
import com.dalmefen.hospice.service.api.models.PermissionGroupRaw
import com.dalmefen.hospice.service.api.models.WoundLocationRaw
import com.dalmefen.hospice.service.api.response.Icd10CodeRaw
import com.google.gson.internal.LinkedTreeMap
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface LookupWebServices {
    @GET("/api/v1/lookup/permissiongroups")
    suspend fun getPermissionGroups(): List<PermissionGroupRaw>

    /**
     * The result is parsed into Gson's LinkedTreeMap, which keeps keys in the order the JSON lists
     * them, each mapped to a list of integers.
     */
    @GET("/api/v1/lookup/permissiondependencies")
    suspend fun getPermissionDependencies(): LinkedTreeMap<String, List<Int>>

    @GET("/api/v1/lookup/countries")
    suspend fun getCountries(): List<CountryRaw>

    @GET("/api/v1/lookup/classifications")
    suspend fun getClassifications(
        @Query("genericDrugId") genericDrugId: String
    ): List<String>

    @GET("/api/v1/lookup/icd10codes")
    suspend fun getIcd10Codes(
        @Query("term") term: String,
        @Query("type") type: String
    ): List<Icd10CodeRaw>

    @GET("/api/v1/lookup/americanstates")
    suspend fun getStateCodesForAmerica(@QueryMap map: Map<String, String>): List<StateCode>

    @GET("/api/v1/lookup/anatomic-locations")
    suspend fun searchWoundLocations(@Query("searchTerm") searchTerm: String): List<WoundLocationRaw>

    @GET("/api/v1/lookup/country-phone-codes")
    suspend fun getCountryPhoneCodes():List<CountryPhoneCodeRaw>
}
