/*
 * Loads, reads and saves HospiceEnum lists grouped by an enum type.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.EnumsList
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.google.gson.JsonObject
import retrofit2.Response

interface EnumsGateway {
    /**
     * Returns the raw Retrofit Response, so callers must check success and a possibly null body
     * themselves.
     */
    suspend fun fetchAllEnumByName(listOfEnum: Array<String>) : Response<JsonObject>
    suspend fun fetchEnumsByType(type: String) : EnumsList

    suspend fun getEnums(enumType: String) : List<HospiceEnum>
    suspend fun saveEnums(enums:List<HospiceEnum>, enumType:String)
}
