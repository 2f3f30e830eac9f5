/*
 * Fetch calls go to the injected remote service, and save and get calls go to the local one, with
 * nothing here copying between them. A caller stores fetched enums with saveEnums and reads them
 * back with getEnums under the same type string.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.api.services.IEnumRemoteService
import com.dalmefen.hospice.service.database.room.localServices.IEnumLocalService
import com.google.gson.JsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class EnumsRepository : EnumsGateway, KoinComponent {
    /**
     * Koin's inject() resolves lazily on first access, so Koin must already hold both bindings
     * when a method here first runs.
     */
    private val enumRemoteServiceProvider: IEnumRemoteService by inject()
    private val enumLocalService: IEnumLocalService by inject()

    /**
     * The Retrofit Response is passed back unwrapped, so status checks and parsing of the
     * JsonObject fall to the caller.
     */
    override suspend fun fetchAllEnumByName(listOfEnum: Array<String>): Response<JsonObject> {
        return enumRemoteServiceProvider.getAllEnumsByNames(listOfEnum)
    }

    override suspend fun fetchEnumsByType(type: String): List<HospiceEnum> {
        return enumRemoteServiceProvider.getEnumByName(type)
    }

    override suspend fun saveEnums(enums: List<HospiceEnum>, enumType: String) {
        enumLocalService.saveEnums(enums, enumType)
    }

    override suspend fun getEnums(enumType: String): List<HospiceEnum> {
        return enumLocalService.getEnums(enumType)
    }

}
