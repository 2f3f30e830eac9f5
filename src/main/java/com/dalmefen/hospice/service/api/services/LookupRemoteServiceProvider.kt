/*
 * Fetches reference data from the lookup web services: permission groups, permission dependencies,
 * drug classifications, countries and ICD-10 codes. Each call runs inside the base class's
 * executeRequest and gets the lookup service from the injected HospiceWebServices each time. A
 * Retrofit HttpException is passed to handleErrorBody with a message for that call, and the result
 * is thrown. Permission groups, countries and ICD-10 codes are mapped to domain models, while
 * dependencies and classifications are returned as received.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.google.gson.internal.LinkedTreeMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class LookupRemoteServiceProvider :
    BaseRemoteService(),
    ILookupRemoteService,
    KoinComponent {

    /**
     * Koin resolves this lazily on first access; the KoinComponent supertype is what gives this
     * class access to inject.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun getPermissionGroups(): List<PermissionGroup> = executeRequest {
        try {
            hospiceWebServices.provideLookupWebServices().getPermissionGroups().toDomain()
        } catch (exception: HttpException) {
            // Only HTTP status failures are converted here; other exceptions leave this block
            // unchanged.
            throw exception.handleErrorBody("Permission groups lookup call failed")
        }
    }

    /**
     * Returns the raw Gson map of string keys to integer lists, with no mapping to a domain type.
     */
    override suspend fun getPermissionDependencies(): LinkedTreeMap<String, List<Int>> =
        executeRequest {
            try {
                hospiceWebServices.provideLookupWebServices().getPermissionDependencies()
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("Permission dependency lookup call failed")
            }
        }

    override suspend fun getClassifications(genericDrugId: String): List<String> = executeRequest {
        try {
            hospiceWebServices.provideLookupWebServices().getClassifications(genericDrugId)
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("Classifications call failed")
        }
    }

    override suspend fun getCountries(): List<Country> = executeRequest {
        try {
            hospiceWebServices.provideLookupWebServices().getCountries().map {
                // Copies only name, value and twoLetterCode from each response item.
                Country(it.name, it.value, it.twoLetterCode)
            }
        } catch (exception: HttpException) {
            throw exception.handleErrorBody("Classifications call failed")
        }
    }

    /**
     * Declares the checked exception so Java callers see it in the signature.
     */
    @Throws(OfflineException::class)
    override suspend fun getIcd10Codes(term: String, type: String): List<Icd10Code> =
        executeRequest {
            try {
                hospiceWebServices.provideLookupWebServices().getIcd10Codes(term, type).map {
                    it.toDomain()
                }
            } catch (exception: HttpException) {
                throw exception.handleErrorBody("ICD 10 codes call failed")
            }
        }
}
