/*
 * Loads lookup enums through the enum web service taken from the injected HospiceWebServices. It
 * can fetch several enums by name as a raw JSON response, or one enum by name mapped to
 * HospiceEnum domain values. Both calls run inside executeRequest, and each turns an HttpException
 * into the error from handleErrorBody with its own message.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.google.gson.JsonObject

import org.koin.core.component.inject

import retrofit2.HttpException
import retrofit2.Response

class EnumRemoteServiceProvider : BaseRemoteService(), IEnumRemoteService {

    private val hospiceWebServices by inject<HospiceWebServices>()

    /**
     * The Retrofit Response is returned untouched, so the caller must check its status and read
     * the JsonObject body itself.
     */
    override suspend fun getAllEnumsByNames(listOfEnum: Array<String>): Response<JsonObject> =
        executeRequest {
            try {
                val webService = hospiceWebServices.provideEnumWebServices()

                webService.getAllEnumByNames(listOfEnum)
            } catch (throwable: HttpException) {
                throw throwable.handleErrorBody("GET enums call failed")
            }
        }

    override suspend fun getEnumByName(enumName: String): List<HospiceEnum> =
        executeRequest {
            try {
                val webService = hospiceWebServices.provideEnumWebServices()

                webService.getEnumByName(enumName).toDomain()
            } catch (throwable: HttpException) {
                throw throwable.handleErrorBody("GET enum by name call failed")
            }
        }
}
