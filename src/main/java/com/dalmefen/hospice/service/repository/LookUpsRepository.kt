/*
 * Implements the lookups gateway by combining remote lookup calls with locally stored permission
 * data. Most fetches get a lookup web service from HospiceWebServices on every call, run inside
 * executeRequest, and turn any HttpException into the error built by handleErrorBody with a
 * call-specific message. Permission groups and dependencies also have save and get methods backed
 * by local services, so a caller can fetch them remotely, save them, and later read them back
 * locally. Dependencies instead come from a separate remote service as a raw map and are reshaped
 * by PermissionDependencyFormatter. All collaborators are resolved lazily through Koin.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.permissions.PermissionDependency
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionDependencyLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPermissionGroupLocalService
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.PermissionDependencyFormatter
import com.google.gson.internal.LinkedTreeMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class LookUpsRepository : BaseRemoteService(),
    LookupsGateway,
    KoinComponent {

    /**
     * Each injected collaborator is resolved from Koin on first access, so a missing binding shows
     * up at the first call that uses it, not when the repository is built.
     */
    private val permissionGroupLocalService by inject<IPermissionGroupLocalService>()
    private val permissionDependenciesLocalService by inject<IPermissionDependencyLocalService>()
    private val lookupRemoteService by inject<ILookupRemoteService>()
    private val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun fetchPermissionGroups(): List<PermissionGroup> {
        // The try block sits inside the executeRequest lambda, so only an HttpException from the
        // remote call is converted here, and any other exception passes through to executeRequest
        // unchanged.
        return executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()
                lookupSource.getPermissionGroups().toDomain()
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Permission groups lookup call failed")
            }
        }
    }

    override suspend fun savePermissionGroups(params: List<PermissionGroup>) {
        // Groups are saved one by one in list order; an empty list writes nothing, and if one save
        // throws, earlier groups stay saved and later ones are skipped.
        params.forEach {
            permissionGroupLocalService.savePermissionGroup(it)
        }
    }

    override suspend fun getPermissionGroups(): List<PermissionGroup> {
        return permissionGroupLocalService.getPermissionGroups()
    }

    override suspend fun fetchPermissionDependencies(): List<PermissionDependency> {
        val rawDependencies =
            lookupRemoteService.getPermissionDependencies() as LinkedTreeMap<String, MutableList<Int>>
        return PermissionDependencyFormatter(rawDependencies).getDependencyList()
    }

    override suspend fun savePermissionDependencies(pd: List<PermissionDependency>) {
        try {
            // A failed save is printed and then rethrown to the caller.
            permissionDependenciesLocalService.saveDependencies(pd)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override suspend fun getPermissionDependencies(): List<PermissionDependency> {
        return permissionDependenciesLocalService.getDependencies()
    }

    override suspend fun fetchClassifications(genericDrugId: String): List<String> =
        executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()
                // The classification strings are returned exactly as the lookup service gives
                // them, with no mapping step.
                lookupSource.getClassifications(genericDrugId)
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Classifications call failed")
            }
        }

    override suspend fun fetchCountries(): List<Country> {
        return executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()

                lookupSource.getCountries().map {
                    // Each remote country is copied into the domain Country, keeping its name,
                    // value and two-letter code.
                    Country(it.name, it.value, it.twoLetterCode)
                }

            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Classifications call failed")
            }
        }
    }

    override suspend fun fetchCountryPhoneCodes(): List<CountryPhoneCode> {
        return executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()

                lookupSource.getCountryPhoneCodes().map {
                    // Arguments are passed positionally as name, phone code, then value, so this
                    // order must match the CountryPhoneCode constructor.
                    CountryPhoneCode(
                        it.name, it.phoneCode, it.value
                    )
                }

            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Classifications call failed")
            }
        }
    }

    override suspend fun fetchAmericaStateCodes(): List<StateCode> {
        return executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()
                lookupSource.getStateCodesForAmerica(
                    mapOf("includeExcludedStates" to "true")
                )
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "Get State Codes call failed")
            }
        }
    }

    override suspend fun searchWoundLocations(searchTerm: String): List<WoundLocation> {

        return executeRequest {
            try {
                val lookupSource = hospiceWebServices.provideLookupWebServices()
                lookupSource.searchWoundLocations(searchTerm).map {
                    it.toDomain()
                }
            } catch (e: HttpException) {
                throw this.handleErrorBody(e, "search loactions call failed")
            }
        }


    }

}
