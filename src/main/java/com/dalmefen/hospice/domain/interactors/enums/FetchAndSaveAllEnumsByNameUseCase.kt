/*
 * Asks the gateway for the named enum groups, turns each JSON group into a list of HospiceEnum
 * records, and saves every list twice: through the gateway and into the local database. The raw
 * HTTP response is returned to the caller unchanged.
 */
package com.dalmefen.hospice.domain.interactors.enums

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.EnumsGateway
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.google.gson.JsonObject
import org.koin.core.component.inject

class FetchAndSaveAllEnumsByNameUseCase : UseCase<FetchAndSaveAllEnumsByNameUseCase.Params, FetchAndSaveAllEnumsByNameUseCase.Response>() {

    private val gateway: EnumsGateway by inject()
    private val hospiceDatabase: IHospiceDatabase by inject()

    data class Params(val enumArray: Array<String>)

    data class Response(val hospiceEnums: retrofit2.Response<JsonObject>)

    override suspend fun execute(params: Params): Response {
        val response: retrofit2.Response<JsonObject> = gateway.fetchAllEnumByName(params.enumArray)
        // Each top-level key of the body is taken as an enum type. A null body saves nothing but
        // still returns the response.
        response.body()?.keySet()?.forEach { enum ->
            val hospiceEnum = ArrayList<HospiceEnum>()
            response.body()?.getAsJsonArray(enum)?.forEachIndexed { index, jsonElement ->
                val name: String = (jsonElement as JsonObject)["name"].asString
                val value = jsonElement["value"].asInt
                hospiceEnum.add(HospiceEnum(name = name, value = value, enumType = enum))
            }
            gateway.saveEnums(hospiceEnum,enum)
            // Also into the enum table the forms' pick lists read and a new release flushes.
            hospiceDatabase.saveEnums(hospiceEnum, enum, {}, { it.printStackTrace() })
        }
        return Response(response)
    }

}
